package com.obvomex.hermes.home.model;

/**
 * Home fragment 刷新首页数据 eventbus
 */

public class UpdateHomeInfo {
}
