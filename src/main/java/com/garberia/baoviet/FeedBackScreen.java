package com.garberia.baoviet;

import android.support.v4.app.FragmentActivity;

public class FeedBackScreen extends FragmentActivity {
}
