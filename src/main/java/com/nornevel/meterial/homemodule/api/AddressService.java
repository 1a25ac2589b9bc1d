/*
 * One Retrofit GET that takes no arguments from the caller; the returned Observable emits the
 * parsed AlibabaAddress once subscribed.
 */
package com.nornevel.meterial.homemodule.api;

import com.nornevel.meterial.homemodule.bean.AlibabaAddress;

import retrofit2.http.GET;

import rx.Observable;

/**
 * The IP-to-region lookup, on AddressApi's base: "myip" asks for the region of the device's own
 * address. The reply is not wrapped in HttpResult.
 */
public interface AddressService {

    @GET("service/getIpInfo.php?ip=myip")
    Observable<AlibabaAddress> getSeekAddress();
}
