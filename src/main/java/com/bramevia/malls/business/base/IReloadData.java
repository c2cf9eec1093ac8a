/*
 * Callback through which an implementer reloads its data from a given ReturnMap.
 */
package com.bramevia.malls.business.base;

public interface IReloadData {
    void reloadData(ReturnMap returnMap);
}
