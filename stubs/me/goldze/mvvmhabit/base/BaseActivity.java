/* Stand-in for MVVMHabit (me.goldze.mvvmhabit), not served by the registry: written from the app's calls. */
package me.goldze.mvvmhabit.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;

    public abstract int initContentView(Bundle savedInstanceState);

    /** The binding variable id for the view model, or 0 for none. */
    public abstract int initVariableId();

    public void initData() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = (VM) BaseViewModel.of(this, getApplication(), BaseActivity.class);
        if (initVariableId() != 0) binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        initData();
    }

    /** Opens ContainerActivity showing the Fragment of that class name. */
    public void startContainerActivity(String canonicalName) {
        startActivity(new Intent(this, ContainerActivity.class).putExtra(ContainerActivity.FRAGMENT, canonicalName));
    }
}
