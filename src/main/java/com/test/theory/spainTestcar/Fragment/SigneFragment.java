/*
 * Shows the sign categories from the database as a scrolling list of cards and opens a card page
 * for the one tapped. The fragment opens a DataHelper and keeps the category cursor open for the
 * life of its view. The adapter reads rows by moving that cursor to each bound position, and both
 * the cursor and the helper are closed in onDestroyView. Each holder remembers its row's category
 * ID, which is what a tap passes on.
 */
package com.test.theory.spainTestcar.Fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.test.theory.spainTestcar.CardPageView;
import com.test.theory.spainTestcar.Data.DataHelper;
import com.test.theory.spainTestcar.DataBase.DataBaseContract;
import com.test.theory.spainTestcar.R;

public class SigneFragment extends Fragment {
    DataHelper dh;
    Cursor categories;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        dh = new DataHelper(getActivity());
        dh.openDataBase();
        // Must be set before the list gets its adapter, since getItemCount reads this cursor's row
        // count.
        categories = dh.getAllCategorie();
        RecyclerView list = (RecyclerView) view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new SigneAdapter());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the adapter can no longer read rows, so it must not bind again.
        categories.close();
        dh.close();
    }

    public class SigneAdapter extends RecyclerView.Adapter<SigneHolder> {

        @Override
        public SigneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SigneHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.signe_row, parent, false));
        }

        @Override
        public void onBindViewHolder(SigneHolder holder, int position) {
            // The cursor is shared by all holders, so it is repositioned on every bind; row order
            // is the query's ID order.
            categories.moveToPosition(position);
            holder.Cardefull(categories.getInt(categories.getColumnIndex(DataBaseContract.Categorie.ID)),
                    categories.getString(categories.getColumnIndex(DataBaseContract.Categorie.Name)),
                    categories.getString(categories.getColumnIndex(DataBaseContract.Categorie.Image)));
        }

        @Override
        public int getItemCount() {
            return categories.getCount();
        }
    }

    public class SigneHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image;
        TextView name;
        int categorie;

        public SigneHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.signe_image);
            name = (TextView) itemView.findViewById(R.id.signe_name);
            itemView.setOnClickListener(this);
        }

        public void Cardefull(int id, String text, String drawable) {
            categorie = id;
            name.setText(text);
            // The image column holds a drawable's name, which is turned into a resource ID at
            // runtime by looking it up in this app's package.
            image.setImageResource(getResources().getIdentifier(drawable, "drawable", getActivity().getPackageName()));
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), CardPageView.class);
            // Passes the category's database ID, not the list position, under the key "position".
            intent.putExtra("position", categorie);
            intent.putExtra("desc", name.getText().toString());
            startActivity(intent);
        }
    }
}
