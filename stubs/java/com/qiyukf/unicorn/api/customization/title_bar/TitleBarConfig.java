// Stand-in for Qiyu's TitleBarConfig (customer-service service, not served): title bar settings of the chat screen.
package com.qiyukf.unicorn.api.customization.title_bar;

public class TitleBarConfig {
}
