package androidx.databinding;

import android.view.View;

/**
 * Test side, while the app's mappers (src/main androidx.databinding.DataBinderMapperImpl and
 * com.pelrinia.printer.DataBinderMapperImpl) are out of the build: binds an inflated layout to
 * its binding Impl by the layout's name (fragment_material_main -> FragmentMaterialMainBindingImpl),
 * as the app's mapper does. Delete it once the app's mapper compiles.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new DataBinderMapper() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                StringBuilder name = new StringBuilder();
                for (String part : view.getResources().getResourceEntryName(layoutId).split("_")) {
                    name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
                }
                try {
                    return (ViewDataBinding) Class.forName("com.pelrinia.printer.databinding." + name + "BindingImpl")
                        .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
                } catch (ReflectiveOperationException e) {
                    return null;
                }
            }

            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
                return null;
            }

            @Override
            public int getLayoutId(String tag) {
                return 0;
            }

            @Override
            public String convertBrIdToString(int id) {
                return null;
            }
        });
    }
}
