/* Stand-in for MVVMHabit (me.goldze.mvvmhabit), not served by the registry: written from the app's calls. */
package me.goldze.mvvmhabit.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseViewModel<M extends BaseModel> extends AndroidViewModel {
    protected M model;

    public BaseViewModel(Application application) {
        super(application);
    }

    public BaseViewModel(Application application, M model) {
        super(application);
        this.model = model;
    }

    /** The view model named by the owner class's second type argument (under base), else a BaseViewModel. */
    static BaseViewModel<?> of(ViewModelStoreOwner owner, Application application, Class<?> base) {
        Class<?> c = owner.getClass();
        while (c.getSuperclass() != base) c = c.getSuperclass();
        Type type = c.getGenericSuperclass();
        Class<?> viewModelClass = BaseViewModel.class;
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[1];
            if (argument instanceof Class) viewModelClass = (Class<?>) argument;
        }
        ViewModelProvider.Factory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        return (BaseViewModel<?>) new ViewModelProvider(owner, factory).get(viewModelClass.asSubclass(BaseViewModel.class));
    }
}
