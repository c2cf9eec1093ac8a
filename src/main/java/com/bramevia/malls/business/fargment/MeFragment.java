/*
 * Shows the signed-in merchant's account screen, where every row opens another activity, shows a
 * not-ready toast or starts WeChat binding through one shared click listener. On each resume,
 * badge counts are read from shared preferences. WeChat binding runs as loginWithWeiXin →
 * umAuthListener.onComplete → thirdLoginWithMap, which sends the authorized profile to the server
 * through FragmentTask. onActivityResult has to pass results on to UMShareAPI for that flow to
 * finish. A logout button, bound by ButterKnife, asks for confirmation, then clears stored data
 * and opens the login screen. initBDWX, reloadData and reloadJiaoBiaoData take server results as
 * ReturnMap values.
 */
package com.bramevia.malls.business.fargment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.activity.AddressManagerActivity;
import com.bramevia.malls.business.activity.BarCodeActivity;
import com.bramevia.malls.business.activity.ConnectServiceActivity;
import com.bramevia.malls.business.activity.EarnMoneyActivity;
import com.bramevia.malls.business.activity.GroupOrderListActivity;
import com.bramevia.malls.business.activity.HomeActivity;
import com.bramevia.malls.business.activity.IfreshBoxBuyActivity;
import com.bramevia.malls.business.activity.IfreshBoxLiGuiActivity;
import com.bramevia.malls.business.activity.LoginActivity;
import com.bramevia.malls.business.activity.MineVipActivity;
import com.bramevia.malls.business.activity.MyShopActivity;
import com.bramevia.malls.business.activity.NewsNotifyActivity;
import com.bramevia.malls.business.activity.OrderListActivity;
import com.bramevia.malls.business.activity.SaleReportActivity;
import com.bramevia.malls.business.activity.SettingActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.JiaoBiao;
import com.bramevia.malls.business.entity.UserFragmentEntity;
import com.bramevia.malls.business.task.FragmentTask;
import com.bramevia.malls.business.task.FragmentTask2;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.NoDoubleClickListener;
import com.bramevia.malls.business.utils.Util;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Map;

public class MeFragment extends Fragment {
	private View fragment;

	private ConstraintLayout cl_wdtz;
	private ConstraintLayout cl_wdhy;
	private ConstraintLayout cl_wdewm;
	private ConstraintLayout cl_scdd;
	private ConstraintLayout cl_ptdd;
	private ConstraintLayout cl_bhgdd;
	private ConstraintLayout cl_lgdd;

	private ConstraintLayout cl_yjsy;
	private ConstraintLayout cl_xssj;

	private ConstraintLayout cl_mdsj;
	private ConstraintLayout cl_dhsj;
	private ConstraintLayout cl_spsj;
	private ConstraintLayout cl_kcsj;
	private ConstraintLayout cl_hysj;
	private ConstraintLayout cl_tzsj;
	private ConstraintLayout cl_ycsj;

	private ConstraintLayout cl_fpgl;
	private ConstraintLayout cl_xxtz;
	private ConstraintLayout cl_lxkf;
	private ConstraintLayout cl_wxbd;
	private ConstraintLayout cl_dzgl;
	private ConstraintLayout cl_yysz;

	private TextView tv_wdtz_nmb;
	private TextView tv_wdhy_nmb;

	private TextView tv_scdd_nmb;
	private TextView tv_ptdd_nmb;
	private TextView tv_bhgdd_nmb;
	private TextView tv_lgdd_nmb;
	/**
	 * These two views are public because the ButterKnife binder assigns them directly; all other
	 * views are looked up by findViewById in initView.
	 */
	@BindView(R.id.tv_name)
	public TextView tv_name;
	@BindView(R.id.iv_tx)
	public ImageView iv_tx;


	/**
	 * Gets the result of mShareAPI.getPlatformInfo. Only onComplete carries on to binding; start,
	 * error and cancel just show a toast.
	 */
	private UMAuthListener umAuthListener = new UMAuthListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {
			Util.showToast(getActivity(), "授权开始");
		}

		@Override
		public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
			thirdLoginWithMap(map);
		}

		@Override
		public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
			Util.showToast(getActivity(), "授权失败");
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media, int i) {
			Util.showToast(getActivity(), "取消授权");
		}
	};

	private SHARE_MEDIA platform;
	/**
	 * Created in onCreateView, so loginWithWeiXin may only run after the view exists; the click
	 * listener that calls it is attached in that same method.
	 */
	private UMShareAPI mShareAPI;
	/**
	 * Created and registered at most once per fragment instance, and unregistered in onDestroy,
	 * even if the view is inflated again.
	 */
	private MyReceiver myReceiver;

	class MyReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(myReceiver);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		fragment = inflater.inflate(R.layout.f_me2, container, false);
		// Binding has to happen before initView and the tv_name call below, because both use the
		// ButterKnife fields tv_name and iv_tx.
		ButterKnife.bind(this, fragment);

		initView();

		UMShareConfig config = new UMShareConfig();

		// Makes the SDK ask the user for authorization whenever user info is requested.
		config.isNeedAuthOnGetUserInfo(true);

		mShareAPI = UMShareAPI.get(getActivity());

		mShareAPI.setShareConfig(config);

		tv_name.setText(MyApplication.currentUser.getNickname());

		// The null check stops a second registration when the view is recreated while the fragment
		// instance lives on.
		if (myReceiver == null) {
			myReceiver = new MyReceiver();
			IntentFilter mfilter = new IntentFilter(Constants.BROADCAST_RECEIVE_TICK_SUCCESS);
			getActivity().registerReceiver(myReceiver, mfilter);
		}

		return fragment;
	}

	@Override
	public void onResume() {
		super.onResume();


		// The counts are refreshed on every resume, so values written to preferences while another
		// screen was open show on return.
		initChangeData();
	}


	/**
	 * Reads six counts from the Constants.SHA_KEY preferences and shows them as badge text,
	 * unparsed.
	 */
	private void initChangeData() {
		SharedPreferences sp = getActivity().getSharedPreferences(Constants.SHA_KEY, Context.MODE_PRIVATE);
		String buyCount = sp.getString("buyCount", "0");
		String groupOrderCount = sp.getString("groupOrderCount", "0");
		String shopOrderCount = sp.getString("shopOrderCount", "0");
		String vendCount = sp.getString("vendCount", "0");
		String shopManagerCount = sp.getString("shopManagerCount", "0");
		String vip = sp.getString("vip", "0");
		// The "0" default in getString only covers a missing key; a stored empty string is mapped
		// here. For example, "vip" stored as "" shows "0", a missing "vip" shows "0", and "5"
		// shows "5".
		if (buyCount.equals("")) {
			buyCount = "0";
		}
		if (groupOrderCount.equals("")) {
			groupOrderCount = "0";
		}
		if (shopOrderCount.equals("")) {
			shopOrderCount = "0";
		}
		if (vendCount.equals("")) {
			vendCount = "0";
		}
		if (shopManagerCount.equals("")) {
			shopManagerCount = "0";
		}
		if (vip.equals("")) {
			vip = "0";
		}

		tv_scdd_nmb.setText(shopOrderCount);
		tv_ptdd_nmb.setText(groupOrderCount);
		tv_bhgdd_nmb.setText(buyCount);
		tv_lgdd_nmb.setText(vendCount);
		tv_wdtz_nmb.setText(shopManagerCount);
		tv_wdhy_nmb.setText(vip);

	}


	/**
	 * Looks up 22 clickable rows and 6 badge TextViews. Every row gets the same listener, which
	 * branches on the view id.
	 */
	private void initView() {
		cl_wdtz = fragment.findViewById(R.id.cl_wdtz);
		cl_wdhy = fragment.findViewById(R.id.cl_wdhy);
		cl_wdewm = fragment.findViewById(R.id.cl_wdewm);
		cl_scdd = fragment.findViewById(R.id.cl_scdd);
		cl_ptdd = fragment.findViewById(R.id.cl_ptdd);
		cl_bhgdd = fragment.findViewById(R.id.cl_bhgdd);
		cl_lgdd = fragment.findViewById(R.id.cl_lgdd);
		cl_yjsy = fragment.findViewById(R.id.cl_yjsy);
		cl_xssj = fragment.findViewById(R.id.cl_xssj);
		cl_mdsj = fragment.findViewById(R.id.cl_mdsj);
		cl_dhsj = fragment.findViewById(R.id.cl_dhsj);
		cl_spsj = fragment.findViewById(R.id.cl_spsj);
		cl_kcsj = fragment.findViewById(R.id.cl_kcsj);
		cl_hysj = fragment.findViewById(R.id.cl_hysj);
		cl_tzsj = fragment.findViewById(R.id.cl_tzsj);
		cl_ycsj = fragment.findViewById(R.id.cl_ycsj);
		cl_fpgl = fragment.findViewById(R.id.cl_fpgl);
		cl_xxtz = fragment.findViewById(R.id.cl_xxtz);
		cl_lxkf = fragment.findViewById(R.id.cl_lxkf);
		cl_wxbd = fragment.findViewById(R.id.cl_wxbd);
		cl_dzgl = fragment.findViewById(R.id.cl_dzgl);
		cl_yysz = fragment.findViewById(R.id.cl_yysz);

		tv_wdtz_nmb = fragment.findViewById(R.id.tv_wdtz_nmb);
		tv_wdhy_nmb = fragment.findViewById(R.id.tv_wdhy_nmb);

		tv_scdd_nmb = fragment.findViewById(R.id.tv_scdd_nmb);
		tv_ptdd_nmb = fragment.findViewById(R.id.tv_ptdd_nmb);
		tv_bhgdd_nmb = fragment.findViewById(R.id.tv_bhgdd_nmb);
		tv_lgdd_nmb = fragment.findViewById(R.id.tv_lgdd_nmb);

		// noDoubleClickListener is set when its field is declared, during construction, so it is
		// not null here.
		cl_wdtz.setOnClickListener(noDoubleClickListener);
		cl_wdhy.setOnClickListener(noDoubleClickListener);
		cl_wdewm.setOnClickListener(noDoubleClickListener);
		cl_scdd.setOnClickListener(noDoubleClickListener);
		cl_ptdd.setOnClickListener(noDoubleClickListener);
		cl_bhgdd.setOnClickListener(noDoubleClickListener);
		cl_lgdd.setOnClickListener(noDoubleClickListener);
		cl_yjsy.setOnClickListener(noDoubleClickListener);
		cl_xssj.setOnClickListener(noDoubleClickListener);
		cl_mdsj.setOnClickListener(noDoubleClickListener);
		cl_dhsj.setOnClickListener(noDoubleClickListener);
		cl_spsj.setOnClickListener(noDoubleClickListener);
		cl_kcsj.setOnClickListener(noDoubleClickListener);
		cl_hysj.setOnClickListener(noDoubleClickListener);
		cl_tzsj.setOnClickListener(noDoubleClickListener);
		cl_ycsj.setOnClickListener(noDoubleClickListener);
		cl_fpgl.setOnClickListener(noDoubleClickListener);
		cl_xxtz.setOnClickListener(noDoubleClickListener);
		cl_lxkf.setOnClickListener(noDoubleClickListener);
		cl_wxbd.setOnClickListener(noDoubleClickListener);
		cl_dzgl.setOnClickListener(noDoubleClickListener);
		cl_yysz.setOnClickListener(noDoubleClickListener);

		System.out.println("guji = = " + MyApplication.currentUser.getHead_pic());

		// iv_tx was bound by ButterKnife in onCreateView, which is why initView runs after the
		// bind call.
		Util.glideInUser(getActivity(), iv_tx, MyApplication.currentUser.getHead_pic());
	}

	private void initNumData() {
		// The task instance is built before the static loadData call and is not kept.
		new FragmentTask2(getActivity(), this, FragmentTask2.FragmentType2.usersgetCornerMark);

		FragmentTask2.loadData();
	}

	private void initData() {
		// Same order as initNumData: the task is built first, then the static loadData is called.
		new FragmentTask(getActivity(), this, FragmentTask.FragmentType.usersindex);

		FragmentTask.loadData();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setHasOptionsMenu(true);
	}

	/**
	 * Each of the 22 rows set in initView has a case. 14 open an activity, cl_wxbd starts WeChat
	 * binding, and the rest share a toast.
	 */
	private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
		@Override
		public void onNoDoubleClick(View v) {
			Intent intent;
			switch (v.getId()) {
				case R.id.cl_bhgdd:
					intent = new Intent(getActivity(), IfreshBoxBuyActivity.class);
					getActivity().startActivity(intent);
					break;
				case R.id.cl_ptdd:
					intent = new Intent(getActivity(), GroupOrderListActivity.class);
					getActivity().startActivity(intent);
					break;
				case R.id.cl_mdsj:
					intent = new Intent(getActivity(), MyShopActivity.class);
					getActivity().startActivity(intent);
					break;
				case R.id.cl_dzgl:
					intent = new Intent(getActivity(), AddressManagerActivity.class);
					getActivity().startActivity(intent);
					break;
				case R.id.cl_lgdd:
					intent = new Intent(getActivity(), IfreshBoxLiGuiActivity.class);
					getActivity().startActivity(intent);
					break;
				case R.id.cl_yjsy:
					intent = new Intent(getActivity(), EarnMoneyActivity.class);
					getActivity().startActivity(intent);
					break;
				case R.id.cl_wdtz:
					intent = new Intent(getActivity(), MineVipActivity.class);
					// cl_wdtz and cl_wdhy open the same MineVipActivity; only the "str" extra
					// differs, "0" here and "1" for cl_wdhy.
					intent.putExtra("str", "0");
					getActivity().startActivity(intent);
					break;
				case R.id.cl_xssj:
					intent = new Intent(getActivity(), SaleReportActivity.class);
					getActivity().startActivity(intent);
					break;
				case R.id.cl_wdhy:
					intent = new Intent(getActivity(), MineVipActivity.class);
					intent.putExtra("str", "1");
					getActivity().startActivity(intent);
					break;
				case R.id.cl_scdd:
					intent = new Intent(getActivity(), OrderListActivity.class);
					getActivity().startActivity(intent);
					break;
				case R.id.cl_wdewm:
					intent = new Intent(getActivity(), BarCodeActivity.class);
					getActivity().startActivity(intent);
					break;
				case R.id.cl_lxkf:
					intent = new Intent(getActivity(), ConnectServiceActivity.class);
					getActivity().startActivity(intent);
					break;
				case R.id.cl_xxtz:
					intent = new Intent(getActivity(), NewsNotifyActivity.class);
					getActivity().startActivity(intent);
					break;
				case R.id.cl_yysz:
					intent = new Intent(getActivity(), SettingActivity.class);
					getActivity().startActivity(intent);
					break;
				case R.id.cl_wxbd:
					// Starts WeChat authorization instead of opening a screen; the result comes
					// back through umAuthListener.
					loginWithWeiXin();
					break;
				// entries not implemented yet
				case R.id.cl_dhsj:
				case R.id.cl_spsj:
				case R.id.cl_kcsj:
				case R.id.cl_hysj:
				case R.id.cl_tzsj:
				case R.id.cl_ycsj:
				case R.id.cl_fpgl:
					// The toast uses the application instance as its context, not the host
					// activity.
					Util.showToast(MyApplication.instance, "功能开发中！");
					break;
			}
		}
	};


	/**
	 * If WeChat is not installed, a long toast is shown and nothing else happens. Otherwise the
	 * profile is requested, with umAuthListener getting the outcome.
	 */
	public void loginWithWeiXin() {
		platform = SHARE_MEDIA.WEIXIN;

		if (!mShareAPI.isInstall(getActivity(), platform)) {
			Toast.makeText(getActivity(), "请先安装微信!", Toast.LENGTH_LONG).show();
			return;
		}

		mShareAPI.getPlatformInfo(getActivity(), platform, umAuthListener);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Passes the activity result on to UMShareAPI, which needs it to complete authorization
		// and call umAuthListener.
		UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
	}

	// 男 -> "1", 女 -> "2", anything else is returned unchanged
	public String getGenderByCn(String cnGender) {
		switch (cnGender) {
			case "男":
				return "1";
			case "女":
				return "2";
		}
		return cnGender;
	}

	/**
	 * Reads the profile fields, then starts the wx_authwxAuthoBind task with the current user id,
	 * the whole profile map as JSON, openid and unionid.
	 */
	public void thirdLoginWithMap(Map<String, String> map) {
		String screen_name = map.get("screen_name");

		getGenderByCn(map.get("gender"));

		String profile_image_url = map.get("profile_image_url");
		String openid = map.get("openid");

		String unionid = map.get("unionid");

		// Gson turns the full profile map into a JSON object string, which is sent as the second
		// loadData argument.
		String bankCard = new Gson().toJson(map);

		// As elsewhere, the task is built before its static loadData call.
		new FragmentTask(getActivity(), this, FragmentTask.FragmentType.wx_authwxAuthoBind);

		FragmentTask.loadData(MyApplication.currentUser.getId() + "", bankCard, openid, unionid);
	}

	@OnClick({R.id.cd_me_tcdl})
	public void oncd_me_tcdlClick(View view) {
		// The dialog has a cancel button and one confirm button. onItemClick gets CANCELPOSITION
		// for cancel, and any other position logs out.
		new AlertView("确认退出？", "退出后将清空数据", "取消", new String[]{"确定"}, null, getActivity(),
				AlertView.Style.Alert, new OnItemClickListener() {
			@Override
			public void onItemClick(Object o, int position) {
				if (position == AlertView.CANCELPOSITION) {
					return;
				} else {
					// Stored preferences and both in-memory store lists are cleared before the
					// host is finished, so the login screen starts with no saved session data.
					Util.clearSHA(MyApplication.instance);
					MyApplication.storeMainEntities = new ArrayList<>();
					MyApplication.storeMainEntitiesreal = new ArrayList<>();
					getActivity().finish();

					// 跳转到登录页面
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
				}
			}
		}).show();

	}

	/**
	 * Only confirms binding with a toast; the response map is not read.
	 */
	public void initBDWX(ReturnMap map) {
		Util.showToast(getActivity(), "微信绑定成功！");
	}


	/**
	 * Parses the response into a UserFragmentEntity and calls getStatistics on it; nothing from
	 * the result is shown.
	 */
	public void reloadData(ReturnMap map) {
		UserFragmentEntity userInfo = JsonUtilMVC.getSingleObjectFromJson(map, UserFragmentEntity.class);

		userInfo.getStatistics();

	}


	/**
	 * Parses the order and group counts as integers and passes their sum to the host HomeActivity.
	 * For example, "3" and "2" give setNum(5). A non-numeric or null count, or a host that is not
	 * a HomeActivity, throws; the catch only prints the stack trace, so the badge stays as it was.
	 */
	public void reloadJiaoBiaoData(ReturnMap map) {
		try {
			JiaoBiao jiaoBiao = JsonUtilMVC.getSingleObjectFromJson(map, JiaoBiao.class);

			int i = Integer.parseInt(jiaoBiao.getOrder());

			int i1 = Integer.parseInt(jiaoBiao.getGroup());

			((HomeActivity) getActivity()).setNum(i + i1);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
