package com.mobvista.msdk.base.fragment;

import android.support.v4.app.Fragment;

/**
 * Stand-in for Mobvista's BaseFragment, the base of the wall's tab fragments.
 */
public class BaseFragment extends Fragment {
}
