package cn.lantatix.ui.widget;

/**
 * Empty package-private class that declares no fields or methods.
 */
class PlaceholderOne {

}
