/* Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml), not served by the registry: written from the app's calls. */
package com.tencent.cos.xml;

import android.content.Context;

public class CosXmlService {
    public CosXmlService(Context context, CosXmlServiceConfig config) {
    }
}
