// Stand-in for androidx's AppCompatActivity: AppCompat can't be used here (see /work/shared/ROBOLECTRIC.md), so a plain Activity.
package androidx.appcompat.app;

public class AppCompatActivity extends android.app.Activity {
}
