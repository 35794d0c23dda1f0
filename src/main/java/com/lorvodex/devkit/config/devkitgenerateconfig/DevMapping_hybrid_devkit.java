/*
 * injectConfig builds a DevConfigSource and passes its config() list to the DevConfig singleton
 * through setList.
 */
package com.lorvodex.devkit.config.devkitgenerateconfig;

import devconfig.DevConfigSource;

import com.lorvodex.devkit.config.DevConfig;

public final class DevMapping_hybrid_devkit {

    public static final void injectConfig(){
        DevConfigSource src=new DevConfigSource();
        DevConfig.INSTANCE.setList(src.config());
    }


}
