// Stand-in for an interface shared by the Google Mobile Ads SDK's adapter factory and Gson's TypeAdapterFactory: the members the bundled code uses; creates nothing.
package unnamed;

import org.json.JSONObject;

public interface AdapterFactory {
    default ValueAdapter create(AdRenderer context, TypeDescriptor type) {
        return null;
    }

    default ValueAdapter create(AdRenderer context, TypeHandle type) {
        return null;
    }

    default CallbackHolder createAdapter(String name, JSONObject config) throws AdapterException {
        return null;
    }
}
