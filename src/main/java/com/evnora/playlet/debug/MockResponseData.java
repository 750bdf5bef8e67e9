/*
 * Holds debug mock settings in one shared instance: a set of API URLs to mock, a base URL, and
 * JSON bodies keyed by response class. Callers check NeedMockApi or NeedMock, then pass a real
 * response to GetMockData. If JSON is registered for that class, GetMockData returns it parsed
 * into the same class in place of the argument.
 */
package com.evnora.playlet.debug;

import com.evnora.playlet.api.response.ResPopUpVo;
import com.evnora.playlet.util.GsonUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class MockResponseData {

    /**
     * Empty until SetMockBaseUrl is called; GetMockBaseUrl returns it unchanged.
     */
    private String mMockBaseUrl = "";

    private HashSet<String> mNeedMockApi = new HashSet<>();

    private final HashMap<Object, String> mMockDataMap = new HashMap<>();

    /**
     * Lists every class ever passed to PutMockData; SetMockData clears only the JSON map, so a
     * class can stay listed here after its JSON is gone.
     */
    private final Set<Object> mClazzSet = new HashSet<>();

    public MockResponseData() {

        SetMockData();
    }

    public void AddMockApi(String api) {

        mNeedMockApi.add(api);
    }

    public void ClearMockApi() {

        // Replaces the set with a new empty one, so isEnableMock turns false until AddMockApi is
        // called again.
        mNeedMockApi = new HashSet<>();
    }

    public String GetMockBaseUrl() {

        return mMockBaseUrl;
    }

    public static MockResponseData INSTANCE() {

        return Impl.getInstance();
    }

    public boolean isEnableMock() {

        return !mNeedMockApi.isEmpty();
    }


    /**
     * Looks up by the runtime class of data, so data must not be null, and a subclass instance
     * matches only its own entry; without an entry the argument comes back unchanged.
     */
    public <T> T GetMockData(T data) {

        String value = mMockDataMap.get(data.getClass());
        if (value != null) {

            data = GsonUtils.fromLocalJson(value, (Type) data.getClass());
        }

        return data;
    }

    public <T> T GetMockData(T data, final Class<T> clazz) {

        String value = mMockDataMap.get(clazz);

        if (value != null) {

            // The ResPopUpVo mock is used once: its entry is removed before parsing, so the next
            // call returns the real data while mClazzSet still lists the class.
            if (clazz == ResPopUpVo.class) {

                mMockDataMap.remove(clazz);
            }

            data = GsonUtils.fromLocalJson(value, clazz);
        }

        return data;
    }

    public <T> boolean NeedMock(Object clazz) {

        return !mClazzSet.isEmpty() && mClazzSet.contains(clazz);
    }

    public boolean NeedMockApi(String url) {

        return mNeedMockApi.contains(url);
    }

    public <T> void PutMockData(Class<T> clazz, String json) {

        // Registering the same class twice keeps one set entry and overwrites the earlier JSON.
        mClazzSet.add(clazz);
        mMockDataMap.put(clazz, json);
    }

    public void SetMockBaseUrl(String url) {

        mMockBaseUrl = url;
    }

    public void SetMockData() {

        mMockDataMap.clear();
    }

    /**
     * The static field is created when Impl is first loaded, on the first INSTANCE() call, so all
     * callers share one object.
     */
    public static class Impl {

        private static final MockResponseData instance = new MockResponseData();

        private Impl() {
        }

        public static MockResponseData getInstance() {

            return instance;
        }
    }
}
