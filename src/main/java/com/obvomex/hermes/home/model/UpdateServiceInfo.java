package com.obvomex.hermes.home.model;

/**
 * Service fragment 刷新首页数据 eventbus
 */

public class UpdateServiceInfo {
}
