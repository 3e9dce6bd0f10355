/*
 * Switches fragments by hiding the current primary navigation fragment and showing or adding the
 * destination's fragment in one transaction. The destination id is the tag, so a fragment already
 * added is shown again rather than recreated. The superclass's private stack of destination ids is
 * read by reflection to choose between first, single-top and ordinary navigation, and
 * FragmentManager back stack entries are named to match it. Calls made after the FragmentManager
 * has saved its state are logged and ignored.
 */
package com.dravelio.frame.dependency.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import java.lang.reflect.Field;
import java.util.ArrayDeque;

import logger.Logger;

/**
 * 以 hide/show/add 代替 replace 切换 Fragment 的 FragmentNavigator，已添加过的 Fragment 按 tag 复用
 */
@Navigator.Name("fixFragment")
public class FixFragmentNavigator extends FragmentNavigator {

    /**
     * Copies of the constructor arguments, needed because navigate builds its own transaction
     * instead of calling the superclass.
     */
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final Context context;

    public FixFragmentNavigator(@NonNull Context context, @NonNull FragmentManager fragmentManager, int containerId) {
        super(context, fragmentManager, containerId);
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.context = context;
    }

    /**
     * The back stack entry name is the entry count and the destination id joined by '-', the form
     * FragmentNavigator's own popBackStack looks for. For example, count 3 and id 10 give "3-10".
     * Popping and adding must both use this form so that the names match.
     */
    private String generateBackStackName(int backStackIndex, int destId) {
        return backStackIndex + "-" + destId;
    }

    /**
     * Returns the destination only when a new entry was pushed; a single-top repeat, a saved state
     * or an unreadable back stack all return null.
     */
    @Nullable
    @Override
    public NavDestination navigate(@NonNull Destination destination, @Nullable Bundle args,
                                   @Nullable NavOptions navOptions, @Nullable Navigator.Extras navigatorExtras) {
        // A commit after the state is saved would throw IllegalStateException, so the call is
        // dropped.
        if (!(fragmentManager.isStateSaved())) {
            String className = destination.getClassName();
            // A leading dot means a class relative to the app package, e.g. ".HomeFragment" gets
            // the package name prefixed.
            if (className.charAt(0) == '.') {
                className = context.getPackageName() + className;
            }
            final FragmentTransaction ft = fragmentManager.beginTransaction();
            // Without NavOptions, or when an animation is unset (-1), it is 0, which means none.
            int enterAnim = navOptions != null && navOptions.getEnterAnim() != -1 ? navOptions.getEnterAnim() : 0;
            int exitAnim = navOptions != null && navOptions.getExitAnim() != -1 ? navOptions.getExitAnim() : 0;
            int popEnterAnim = navOptions != null && navOptions.getPopEnterAnim() != -1 ? navOptions.getPopEnterAnim() : 0;
            int popExitAnim = navOptions != null && navOptions.getPopExitAnim() != -1 ? navOptions.getPopExitAnim() : 0;
            ft.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
            Fragment primaryNavFragment = fragmentManager.getPrimaryNavigationFragment();
            if (primaryNavFragment != null) {
                ft.hide(primaryNavFragment);
            }
            String tag = String.valueOf(destination.getId());
            // When found, the fragment is shown as it is and args are not applied to it; only a
            // new instance receives them.
            Fragment frag = fragmentManager.findFragmentByTag(tag);
            if (frag != null) {
                ft.show(frag);
            } else {
                frag = instantiateFragment(context, fragmentManager,
                        className, args);
                frag.setArguments(args);
                ft.add(containerId, frag, tag);
            }
            // Marking it primary is what lets the next navigate find and hide it.
            ft.setPrimaryNavigationFragment(frag);
            final int destId = destination.getId();

            // 通过反射读取父类私有的返回栈
            ArrayDeque<Integer> mBackStack = null;
            try {
                Field field = FragmentNavigator.class.getDeclaredField("mBackStack");
                field.setAccessible(true);
                mBackStack = (ArrayDeque<Integer>) field.get(this);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }

            // If the stack could not be read, returning here leaves the transaction uncommitted,
            // so nothing changes on screen.
            if (mBackStack == null) {
                return null;
            }
            // The first destination gets no FragmentManager back stack entry, so no pop can remove
            // it.
            boolean initialNavigation = mBackStack.isEmpty();
            boolean isSingleTopReplacement = navOptions != null && !initialNavigation
                    && navOptions.shouldLaunchSingleTop()
                    && mBackStack.peekLast() == destId;

            boolean isAdded;
            if (initialNavigation) {
                isAdded = true;
            } else if (isSingleTopReplacement) {
                // The count stays the same because the top id is replaced by the same id: with
                // stack [10, 20] and destId 20, entry "2-20" is popped and "2-20" is added again.
                int backStackIndex = mBackStack.size();
                // With one element the stack holds only the first destination, which has no
                // FragmentManager entry to pop.
                if (backStackIndex > 1) {
                    int oldBackStackIndex = mBackStack.peekLast();
                    fragmentManager.popBackStack(generateBackStackName(backStackIndex, oldBackStackIndex),
                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    ft.addToBackStack(generateBackStackName(backStackIndex, destId));
                }
                isAdded = false;
            } else {
                // A new entry is numbered one past the current size, e.g. stack [10] and destId 20
                // give "2-20".
                int backStackIndex = mBackStack.size() + 1;
                ft.addToBackStack(generateBackStackName(backStackIndex, destId));
                isAdded = true;
            }
            ft.setReorderingAllowed(true);
            ft.commit();
            // commit runs later, but the id is appended at once so the next navigate sees the new
            // top.
            if (isAdded) {
                mBackStack.add(destId);
                return destination;
            } else {
                return null;
            }
        } else {
            Logger.i("FixFragmentNavigator", "Ignoring navigate() call: FragmentManager has already" + " saved its state");
            return null;
        }
    }

}
