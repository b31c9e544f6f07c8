// Stand-in for the old support library's Fragment (not served here). AndPermission 2.0.0-rc4 names it in
// overloads of AndPermission.with/hasAlwaysDeniedPermission; javac needs the type to choose between them.
// Nothing creates or calls it: the app passes an Activity.
package android.support.v4.app;

public class Fragment {
}
