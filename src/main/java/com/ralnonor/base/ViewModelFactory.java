/*
 * Creates view models for the activity and fragment base classes. It prefers a public
 * (Application, Bundle) constructor, so a view model can read intent extras or fragment arguments.
 * Classes without one fall back to the AndroidViewModelFactory behavior.
 */
package com.ralnonor.base;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.InvocationTargetException;

public class ViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    private Application application;
    /**
     * Stays null when there were no extras or arguments, and is passed on as is.
     */
    private Bundle arguments = null;
    public ViewModelFactory(@NonNull Application application, @Nullable Bundle arguments) {
        super(application);
        this.application = application;
        this.arguments = arguments;
    }

    @Nullable
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // 优先使用(Application, Bundle)构造器，没有时使用默认创建方式
        try {
            // getConstructor finds only public constructors, so a non-public (Application, Bundle)
            // one falls through to the default path.
            return modelClass.getConstructor(Application.class, Bundle.class).newInstance(application, arguments);
        } catch (NoSuchMethodException e) {
            return super.create(modelClass);
        } catch (IllegalAccessException e){
            // Reflection failures, including an exception thrown inside the constructor, are
            // rethrown unchecked with the class named.
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (InstantiationException e){
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (InvocationTargetException e){
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
