/*
 * Supplies a two-page pager: position 0 builds the account-and-password form, and any other
 * position builds the phone-number-and-code form, each created fresh through its newInstance
 * factory.
 */
package com.brilator.views.activity.login;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class LoginPagerAdapter extends FragmentStateAdapter {

    public LoginPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return UserPwdFragment.newInstance();
        }
        return PhoneNumLoginFragment.newInstance();
    }

    @Override
    public int getItemCount() {
        // Must stay in step with createFragment, which maps every index but 0 to the phone page.
        return 2;
    }
}
