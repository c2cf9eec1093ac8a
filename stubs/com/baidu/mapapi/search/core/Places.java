// Part of the Baidu search stand-in (PoiSearch, SuggestionSearch, GeoCoder): the small list of places
// those searches look through, with the lookups they share.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Places {
    /** name, province, city, district, address, latitude, longitude */
    private static final String[][] TABLE = {
            {"新浦公园", "江苏省", "连云港市", "海州区", "解放中路6号", "34.5912", "119.1631"},
            {"海州区人民医院", "江苏省", "连云港市", "海州区", "通灌北路38号", "34.5938", "119.1587"},
            {"新浦步行街", "江苏省", "连云港市", "海州区", "民主中路100号", "34.5897", "119.1662"},
            {"海连路农贸市场", "江苏省", "连云港市", "海州区", "海连中路52号", "34.5869", "119.1705"},
            {"朝阳广场", "江苏省", "连云港市", "海州区", "朝阳中路88号", "34.5951", "119.1712"},
            {"苍梧小区", "江苏省", "连云港市", "海州区", "苍梧路16号", "34.5983", "119.1538"},
            {"通灌路便利店", "江苏省", "连云港市", "海州区", "通灌南路21号", "34.5841", "119.1592"},
            {"海州古城", "江苏省", "连云港市", "海州区", "鼓楼路1号", "34.5712", "119.1368"},
            {"市图书馆", "江苏省", "连云港市", "海州区", "郁州南路9号", "34.6012", "119.1784"},
            {"花果山大道商业中心", "江苏省", "连云港市", "海州区", "花果山大道300号", "34.6075", "119.1893"},
            {"幸福路小学", "江苏省", "连云港市", "海州区", "幸福路45号", "34.5923", "119.1489"},
            {"秀逸苏杭小区", "江苏省", "连云港市", "海州区", "秀逸路8号", "34.5806", "119.1751"},
            {"连云港火车站", "江苏省", "连云港市", "海州区", "站前路2号", "34.6187", "119.1742"},
            {"龙河公园", "江苏省", "连云港市", "海州区", "龙河北路18号", "34.5889", "119.1523"},
            {"连云港港口大厦", "江苏省", "连云港市", "连云区", "中华西路1号", "34.7412", "119.4278"},
            {"墟沟海滨公园", "江苏省", "连云港市", "连云区", "海棠北路66号", "34.7368", "119.3972"},
            {"连云区人民医院", "江苏省", "连云港市", "连云区", "海棠中路120号", "34.7331", "119.3915"},
            {"连岛海水浴场", "江苏省", "连云港市", "连云区", "连岛镇环岛路5号", "34.7608", "119.4512"},
            {"墟沟菜市场", "江苏省", "连云港市", "连云区", "海滨大道33号", "34.7352", "119.4026"},
            {"连云新城广场", "江苏省", "连云港市", "连云区", "新城大道200号", "34.7187", "119.3653"},
    };

    private Places() {
    }

    /** Delivers a search answer on the main thread, after the call that asked for it returns. */
    public static void deliver(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static PoiInfo poi(int i) {
        String[] row = TABLE[i];
        PoiInfo p = new PoiInfo();
        p.name = row[0];
        p.province = row[1];
        p.city = row[2];
        p.area = row[3];
        p.address = row[4];
        p.location = new LatLng(Double.parseDouble(row[5]), Double.parseDouble(row[6]));
        p.uid = "place" + i;
        return p;
    }

    private static boolean sameCity(String city, String wanted) {
        if (wanted == null || wanted.trim().isEmpty()) return true;
        return strip(city).equals(strip(wanted.trim()));
    }

    private static String strip(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    /** Places of the city (any city when empty) whose name or address contains the keyword. */
    public static List<PoiInfo> inCity(String city, String keyword) {
        List<PoiInfo> found = new ArrayList<>();
        for (int i = 0; i < TABLE.length; i++) {
            PoiInfo p = poi(i);
            if (sameCity(p.city, city) && keyword != null && !keyword.isEmpty()
                    && (p.name.contains(keyword) || p.address.contains(keyword))) {
                found.add(p);
            }
        }
        return found;
    }

    /** Places within radius metres of the point, nearest first. */
    public static List<PoiInfo> near(final LatLng point, double radius) {
        List<PoiInfo> found = new ArrayList<>();
        for (int i = 0; i < TABLE.length; i++) {
            PoiInfo p = poi(i);
            if (DistanceUtil.getDistance(point, p.location) <= radius) found.add(p);
        }
        Collections.sort(found, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(DistanceUtil.getDistance(point, a.location),
                        DistanceUtil.getDistance(point, b.location));
            }
        });
        return found;
    }

    /** The nearest place within 50 km of the point, or null. */
    public static PoiInfo nearest(LatLng point) {
        List<PoiInfo> found = near(point, 50000);
        return found.isEmpty() ? null : found.get(0);
    }
}
