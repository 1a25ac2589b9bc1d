package com.nornevel.meterial.publiclibrary.cache;

import com.nornevel.meterial.publiclibrary.bean.FilterBean;

/**
 * Same contract as CategoryCache, applied to FilterBean. The put parameter is named categoryBean
 * but takes a FilterBean.
 */
public interface FilterCache {

    /**
     * 从缓存中获取模型
     *
     * @param url 要获取数据的url
     * @return 最终返回筛选的模型
     */
    FilterBean get(String url);

    /**
     * 将数据缓存到本地
     *
     * @param categoryBean 要缓存的模型
     * @param url          请求的url
     */
    void put(FilterBean categoryBean, String url);

    /**
     * 根据url，判断是否存储过
     *
     * @param url 请求的url
     * @return 是否已缓存
     */
    boolean isCached(String url);

    /**
     * 判断筛选的缓存是否过期
     *
     * @return 是否过期
     */
    boolean isExpired();

    /**
     * 清除全部的缓存
     */
    void evictAll();
}
