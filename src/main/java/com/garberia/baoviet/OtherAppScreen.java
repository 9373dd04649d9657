package com.garberia.baoviet;

public class OtherAppScreen extends WebViewScreenActionbar {
}
