/*
 * Shows one card per practice test, numbered from 1, with the score saved for each, and starts a
 * test when a card is tapped. The count, the unlock flag and the scores all come from the default
 * SharedPreferences. The adapter asks testNumber() for its size, and each holder reads its score
 * using the test number as a string key. One click listener serves both the card and its marathon
 * view and picks the activity by which view was tapped. Tests above half the count stay locked
 * until "more_test" is set.
 */
package com.test.theory.spainTestcar.Fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.test.theory.spainTestcar.R;
import com.test.theory.spainTestcar.ViewDialog;
import com.test.theory.spainTestcar.config;
import com.test.theory.spainTestcar.page_test_marthon;

public class TestFragment_card extends Fragment {
    SharedPreferences sharedPreferences;
    RecyclerView list;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        list = (RecyclerView) view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new TestAdapter());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // a test just taken has a new score
        list.getAdapter().notifyDataSetChanged();
    }

    int testNumber() {
        // A stored "test_number" overrides the count from config.
        return sharedPreferences.getInt("test_number", config.alltest_number);
    }

    public class TestAdapter extends RecyclerView.Adapter<TestHolder> {

        @Override
        public TestHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TestHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.test_card, parent, false));
        }

        @Override
        public void onBindViewHolder(TestHolder holder, int position) {
            // Positions start at 0, while tests are numbered from 1.
            holder.Cardefull(position + 1);
        }

        @Override
        public int getItemCount() {
            return testNumber();
        }
    }

    public class TestHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title, score;
        View marthon;
        int number;

        public TestHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.test_title);
            score = (TextView) itemView.findViewById(R.id.test_score);
            marthon = itemView.findViewById(R.id.test_marthon);
            itemView.setOnClickListener(this);
            // Taps on the marathon view reach the same handler, where v tells the two views apart.
            marthon.setOnClickListener(this);
        }

        public void Cardefull(int number) {
            this.number = number;
            title.setText(getString(R.string.test_title, number));
            // the score Page_Test_fragment saved under the test's number
            score.setText(sharedPreferences.contains("" + number)
                    ? getString(R.string.test_score, sharedPreferences.getInt("" + number, 0)) : "");
        }

        @Override
        public void onClick(View v) {
            // Half the count uses integer division: with 31 tests, 31 / 2 = 15, so tests 16 to 31
            // are locked and only open a dialog.
            if (!sharedPreferences.getBoolean("more_test", false) && number > testNumber() / 2) {
                new ViewDialog().showDialog(getActivity(), getString(R.string.locked), getActivity().getPackageName());
                return;
            }
            // Both activities receive the test number under the key "position".
            Intent intent = new Intent(getActivity(), v == marthon ? page_test_marthon.class : Test_activity.class);
            intent.putExtra("position", number);
            startActivity(intent);
        }
    }
}
