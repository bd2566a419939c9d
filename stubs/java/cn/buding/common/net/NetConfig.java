// Stand-in replacement for the unserved cn.buding.common library class NetConfig.
package cn.buding.common.net;

import cn.buding.common.net.http.cookie.APICookieManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class NetConfig {
    public interface CookieUpdateListener {
        void onCookieUpdate(HttpUrl httpUrl, String cookie);
    }

    public interface AddAuthorizationStrategy {
        void addAuthorization(Request request, Request.Builder builder);
    }

    public interface IssueResolverFactory {
        IssueResolver getIssueResolver(int errorCode);
    }

    /** Returns true when the issue is resolved and the request may be sent once more. */
    public interface IssueResolver {
        boolean resolve(Route route, Response response) throws IOException;
    }

    public interface InitializationAPIExecutor {
        boolean execute();
    }

    private static volatile NetConfig sConfig = new NetConfig();
    private CookieUpdateListener mCookieListener;
    private AddAuthorizationStrategy mAuthorization;
    private IssueResolverFactory mResolverFactory;
    private InitializationAPIExecutor mInitExecutor;
    private String mApiHost;
    private OkHttpClient mClient;
    private boolean mInitialized, mInitializing;

    public static NetConfig get() {
        return sConfig;
    }

    public AddAuthorizationStrategy getAuthorizationStrategy() {
        return mAuthorization;
    }

    public IssueResolver getIssueResolver(int errorCode) {
        return mResolverFactory == null ? null : mResolverFactory.getIssueResolver(errorCode);
    }

    /** Runs the initialization API once per process, before the first other API call, on the caller's worker thread. */
    public synchronized void ensureInitialized() {
        if (mInitialized || mInitializing || mInitExecutor == null) return;
        mInitializing = true;
        try {
            mInitialized = mInitExecutor.execute();
        } finally {
            mInitializing = false;
        }
    }

    /** Runs the initialization API again (a new session); returns whether it succeeded. */
    public boolean reinitialize() {
        synchronized (this) {
            mInitialized = false;
        }
        ensureInitialized();
        return mInitialized;
    }

    public synchronized OkHttpClient getClient() {
        if (mClient == null) {
            mClient = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS).cookieJar(new CookieJar() {
                        @Override
                        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                            if (!isApiHost(url)) return;
                            for (Cookie c : cookies) {
                                if (mCookieListener != null) mCookieListener.onCookieUpdate(url, c.toString());
                                else APICookieManager.updateCookieCache(c.toString());
                            }
                        }

                        @Override
                        public List<Cookie> loadForRequest(HttpUrl url) {
                            List<Cookie> list = new ArrayList<>();
                            if (!isApiHost(url)) return list;
                            for (String[] nv : APICookieManager.getCookies()) {
                                list.add(new Cookie.Builder().name(nv[0]).value(nv[1]).domain(url.host()).build());
                            }
                            return list;
                        }
                    }).build();
        }
        return mClient;
    }

    private boolean isApiHost(HttpUrl url) {
        return mApiHost == null || mApiHost.equalsIgnoreCase(url.host());
    }

    public static class Builder {
        private final NetConfig mConfig = new NetConfig();

        public Builder cookieUpdateListener(CookieUpdateListener l) {
            mConfig.mCookieListener = l;
            return this;
        }

        public Builder authorizationStrategy(AddAuthorizationStrategy s) {
            mConfig.mAuthorization = s;
            return this;
        }

        public Builder issueResolverFactory(IssueResolverFactory f) {
            mConfig.mResolverFactory = f;
            return this;
        }

        public Builder initializationAPIExecutor(InitializationAPIExecutor e) {
            mConfig.mInitExecutor = e;
            return this;
        }

        public Builder apiHost(String host) {
            mConfig.mApiHost = host;
            return this;
        }

        public NetConfig build() {
            sConfig = mConfig;
            return mConfig;
        }
    }
}
