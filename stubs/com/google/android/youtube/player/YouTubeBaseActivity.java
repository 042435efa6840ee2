// Stand-in for the YouTube Android Player API, which is not served and needs the YouTube app on a
// device: the activity that hosts a player.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
