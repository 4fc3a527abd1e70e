// Stand-in for Gson's Excluder's skipping TypeAdapter: the members the bundled code uses; does nothing.
package unnamed;

public class ExcludingAdapter extends ValueAdapter {
    public ExcludingAdapter(Object excluder, boolean skipDeserialize, boolean skipSerialize, AdRenderer context, TypeDescriptor type) {
    }
}
