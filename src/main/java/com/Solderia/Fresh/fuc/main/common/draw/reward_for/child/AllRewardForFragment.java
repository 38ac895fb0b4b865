package com.Solderia.Fresh.fuc.main.common.draw.reward_for.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.Solderia.Fresh.R;

/**
 * One rewards tab. No request lists rewards, so every tab shows the no-rewards hint.
 */
public class AllRewardForFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_reward_for, container, false);
    }
}
