package com.garberia.baoviet;

public class WeatherActivity extends WebViewScreenActionbar {
}
