package com.obvomex.hermes.home.model;

/**
 * Home fragment 中可用余额更新 eventbus
 */

public class UpdateBalance {
}
