/*
 * Builds and starts an ad load for one of three inputs, chosen by which constructor ran. Kind 0
 * holds an AdDependency, kind 1 an AdViewModel and kind 2 an AdSource, all kept in source. execute
 * writes the request's params, extras and a new callback into the shared renderer and applies
 * flag-controlled overrides. It then builds a component from a binding of that renderer, the
 * module and the input, and returns the result of loading the component's own request.
 */
package unnamed;

import android.os.Bundle;

public final class RequestFactory extends AdBase {
	public final byte kind;
	public final AdContext component;
	public final AdRenderer context;
	public final AdModule module;
	public final Object source;
	public final AdConfig options;
	public final AdHelper config;

	public RequestFactory(AdContext component, AdDependency source, AdRenderer context, AdModule module, AdConfig options, AdHelper config) {
		super();
		this.component = component;
		this.source = source;
		this.context = context;
		this.module = module;
		this.options = options;
		this.config = config;
		// The kind fixes how execute casts source, so each constructor sets the kind that matches
		// its source type.
		this.kind = 0;
	}

	public RequestFactory(AdContext component, AdRenderer context, AdViewModel source, AdModule module, AdConfig options, AdHelper config) {
		super();
		this.component = component;
		this.context = context;
		this.source = source;
		this.module = module;
		this.options = options;
		this.config = config;
		this.kind = 1;
	}

	public RequestFactory(AdContext component, AdRenderer context, AdModule module, AdSource source, AdConfig options, AdHelper config) {
		super();
		this.component = component;
		this.context = context;
		this.module = module;
		this.source = source;
		this.options = options;
		this.config = config;
		this.kind = 2;
	}

	@Override
	public final AdResult execute(RequestParams params, Bundle extras, AdRequest request, AdLoadCallback callback) {
		byte kind = this.kind;
		AdContext component = this.component;
		AdHelper helper = this.config;
		Object source = this.source;
		AdConfig options = this.options;
		AdRenderer context = this.context;
		AdContext root;
		AdBinding binding;
		AdModule module;
		AdComponent adComponent;
		switch(kind) {
		case 0:
			// The renderer is one shared object, so these writes replace whatever an earlier
			// execute call stored.
			context.params = params;
			context.extras = extras;
			context.requestCallback = new AdRequestCallback(callback, request, options, (byte)12);
			// The helper replaces the renderer's config only when the CONFIG_OVERRIDE flag is on.
			if((Boolean) AdSettings.instance.flags.get(FlagHolder.CONFIG_OVERRIDE)){
				context.config = helper;
			}

			root = component.root;
			binding = new AdBinding(context);
			// This cast holds because kind 0 is set only by the constructor taking an
			// AdDependency.
			AdDependency dependency = (AdDependency) source;
			AdContainerWrapper wrapper = new AdContainerWrapper(null, (byte)20);

			module = this.module;
			// Module and dependency both pass BuilderChecks.requireSet before the builder is made.
			BuilderChecks.requireSet(module, AdModule.class);
			BuilderChecks.requireSet(dependency, AdDependency.class);
			AdComponentBuilder builder = new AdComponentBuilder(root, wrapper, dependency, new AdModuleProvider((byte)15), module, binding, new AdNoop((byte)0), null, null);
			adComponent = (AdComponent) builder.provider.get();
			// The component loads the request it exposes itself; the request argument is used in
			// this method only to build the callback.
			return adComponent.load(adComponent.getRequest());

		case 1:
			context.params = params;
			context.extras = extras;
			context.requestCallback = new AdRequestCallback(callback, request, options, (byte)12);
			if((Boolean) AdSettings.instance.flags.get(FlagHolder.CONFIG_OVERRIDE)){
				context.config = helper;
			}

			root = component.root;
			binding = new AdBinding(context);
			AdViewModel viewModel = (AdViewModel) source;

			module = this.module;
			BuilderChecks.requireSet(module, AdModule.class);
			BuilderChecks.requireSet(viewModel, AdViewModel.class);
			ViewModelComponentBuilder viewModelBuilder = new ViewModelComponentBuilder(root, new AdModuleProvider((byte)15), module, binding, new AdNoop((byte)0), viewModel, null, null);
			adComponent = (AdComponent) viewModelBuilder.provider.get();
			return adComponent.load(adComponent.getRequest());

		default:
			context.params = params;
			context.extras = extras;
			context.requestCallback = new AdRequestCallback(callback, request, options, (byte)12);
			if((Boolean) AdSettings.instance.flags.get(FlagHolder.SOURCE_OVERRIDE)){
				AdSource adSource = (AdSource) source;
				// A null AdSource leaves the renderer's source unchanged even when SOURCE_OVERRIDE
				// is on.
				if (adSource != null) {
					context.source = adSource;
				}
			}

			if((Boolean) AdSettings.instance.flags.get(FlagHolder.CONFIG_OVERRIDE)){
				context.config = helper;
			}

			root = component.root;
			binding = new AdBinding(context);

			module = this.module;
			BuilderChecks.requireSet(module, AdModule.class);
			SourceComponentBuilder sourceBuilder = new SourceComponentBuilder(root, new AdModuleProvider((byte)15), module, binding, new AdNoop((byte)0), null, null);
			// Unlike the other kinds, this builder returns the component directly from build
			// instead of through a provider.
			adComponent = sourceBuilder.build();
			return adComponent.load(adComponent.getRequest());
		}
	}
}
