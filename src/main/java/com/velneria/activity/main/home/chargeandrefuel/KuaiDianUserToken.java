package com.velneria.activity.main.home.chargeandrefuel;

/**
 * User token of the charging service.
 */
public class KuaiDianUserToken {

    public String token;
}
