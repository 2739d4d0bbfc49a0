package valreto.zuowen.xiaoxue;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
