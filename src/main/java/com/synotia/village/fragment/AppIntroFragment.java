/*
 * Shows one static guide page: the factory creates it with no arguments, and its view is inflated
 * from the guide layout.
 */
package com.synotia.village.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.synotia.village.R;

public class AppIntroFragment extends Fragment {
    public static AppIntroFragment newInstance(){
        return new AppIntroFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout attributes are not applied against the container.
        return inflater.inflate(R.layout.fragment_guide,null);
    }


}
