package com.pririnex.client.fragments;

import android.support.v4.app.Fragment;

public class FragmentBase extends Fragment {
}
