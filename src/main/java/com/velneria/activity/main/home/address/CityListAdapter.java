/*
 * Feeds a RecyclerView city picker. Adapter position 0 is a header with the current city, up to
 * two remembered cities from SharedPreferences and a three-column grid of hot cities, and each
 * later position shows one entry of list, shifted by one. formatList scans list for runs of the
 * same pinyin initial, records where each run starts for getLetterPosition, and passes the
 * distinct initials to the SideLetterBar. Taps in the header and in the body rows both report a
 * city name through onCityClick.
 */
package com.velneria.activity.main.home.address;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.constants.Constant;
import com.zenmeno.instago.view.citypicker.view.SideLetterBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Cities in display order. Entries sharing a pinyin initial should sit next to each other,
     * because both the letter index and the row headings only compare neighbours.
     */
    private List<CityData> list;

    private List<CityData> hotList;
    /**
     * Maps each initial to the list index, not the adapter position, where its run starts. It
     * stays null until formatList meets a non-empty list.
     */
    private HashMap<String, Integer> letterIndexes;

    private String[] letters;

    private Context mContext;
    private final int TYPE_HEADER = 0;
    private final int TYPE_BODY = 1;

    private OnCityClickListener mInterface;
    private boolean firstFlag = true;


    public CityListAdapter(Context context, List<CityData> list, List<CityData> hotList, OnCityClickListener listener,
                           SideLetterBar letterBar) {
        this.hotList = hotList;
        this.list = list;
        mContext = context;
        this.mInterface = listener;
        this.mLetterBar = letterBar;
        // Runs last so that mLetterBar is already set when formatList passes the alphabet to it.
        formatList();

    }

    /**
     * Example: initials A, A, B, C, C give letterIndexes A=0, B=2, C=3 and a sparse letters array
     * A, null, B, C, null, then the compact alphabet A, B, C. If an initial comes back after
     * another run, its index is overwritten with the later start, while the alphabet keeps one
     * copy.
     */
    public void formatList() {
        // A null or empty list leaves letterIndexes and letters as they were and sends nothing to
        // the side bar.
        if (list == null || list.size() == 0) return;

        int size = list.size();
        letterIndexes = new HashMap<>();

        letters = new String[size];

        String first;
        for (int i = 0; i < size; i++) {
            first = list.get(i).getPinyinFirst();
            // Item 0 is compared with the empty string, so it opens a run unless its own initial
            // is the empty string.
            if (!TextUtils.equals(first, i >= 1 ? list.get(i - 1).getPinyinFirst() : "")) {
                letterIndexes.put(first, i);
                letters[i] = first;

            }

        }


        // collect the distinct section letters in list order
        List<String> templist = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(letters[i]) && !templist.contains(letters[i])) {
                templist.add(letters[i]);
            }
        }
        letters = templist.toArray(new String[0]);
        mLetterBar.setAlphabet(letters);
    }



    private SideLetterBar mLetterBar;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Only two view types exist, so anything that is not TYPE_BODY, which means position 0,
        // gets the header layout.
        if (viewType == TYPE_BODY) {
            final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_listview, parent, false);
            return new CViewHolder(v);
        } else {
            final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_citychose, parent, false);
            return new Header(v);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == TYPE_BODY) {
            // Converts the adapter position to a list index because the header takes slot 0. For
            // example, adapter position 3 shows list item 2.
            position--;
            final CViewHolder cViewHolder = (CViewHolder) holder;
            final String city = list.get(position).getCityName();
            cViewHolder.tvName.setText(city);
            // The letter heading appears only where the initial differs from the previous item's,
            // so the first row of each run carries it: items A, A, B show A, nothing, B.
            final String pre = position != 0 ? list.get(position - 1).getPinyinFirst() : "";
            String next = list.get(position).getPinyinFirst();
            if (TextUtils.equals(next, pre)) {
                cViewHolder.tvLetter.setVisibility(View.GONE);
            } else {
                cViewHolder.tvLetter.setVisibility(View.VISIBLE);
                cViewHolder.tvLetter.setText(next);
            }
            cViewHolder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mInterface != null) mInterface.onCityClick(city);
                }
            });
        } else if (getItemViewType(position) == TYPE_HEADER) {
            Header header = (Header) holder;
            // A new CityLabelAdapter and grid layout are created on each header bind. Hot-city
            // taps go through onCityClick, not onLabelClick.
            header.rvHotCity.setAdapter(new CityLabelAdapter(mContext, hotList, new CityLabelAdapter.OnLabelClickListener() {
                @Override
                public void onClick(final String label) {
                    if (null != mInterface) {
                        mInterface.onCityClick(label);
                    }
                }
            }));
            header.rvHotCity.setLayoutManager(new GridLayoutManager(mContext, 3));
            header.tvLocatedCity.setText(Constant.CUR_CITY);
            header.tvLocatedCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mInterface) {
                        mInterface.onCityClick(Constant.CUR_CITY);
                    }
                }
            });
            // History entries are read from SharedPreferences on every header bind, so a change
            // shows the next time the header is bound.
            final String chistory0 = mContext.getSharedPreferences(CityChoseActivity.SET_HISTORYCITY,
                    Context.MODE_PRIVATE).getString("historyCity0", "");
            // The first history slot is hidden when it is empty, equals the current city, or is
            // one of the two location status texts (failed or in progress).
            if (!TextUtils.isEmpty(chistory0) && !chistory0.equals(Constant.CUR_CITY) &&
                    !"定位失败".equals(chistory0) && !"定位中...".equals(chistory0)) {
                header.tvH1.setText(chistory0);
                header.tvH1.setVisibility(View.VISIBLE);
                header.tvH1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mInterface != null) mInterface.onCityClick(chistory0);
                    }
                });
            } else {
                header.tvH1.setVisibility(View.GONE);
            }

            final String chistory1 = mContext.getSharedPreferences(CityChoseActivity.SET_HISTORYCITY,
                    Context.MODE_PRIVATE).getString("historyCity1", "");
            // The second slot skips only empty values and the current city. The location status
            // texts are not filtered here.
            if (!TextUtils.isEmpty(chistory1) && !chistory1.equals(Constant.CUR_CITY)) {
                header.tvH2.setText(chistory1);
                header.tvH2.setVisibility(View.VISIBLE);
                header.tvH2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mInterface != null) mInterface.onCityClick(chistory1);
                    }
                });
            } else {
                header.tvH2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }



    /**
     * Returns the list index where the letter's run starts, or -1 for an unknown letter. The
     * adapter position of that row is one higher.
     */
    public int getLetterPosition(String letter) {
        Integer pos = letterIndexes.get(letter);
        return pos == null ? -1 : pos;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_BODY;
    }

    public interface OnCityClickListener {
        void onCityClick(String name);

        void onLabelClick(String name);
    }

    class CViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_city_listview_letter)
        TextView tvLetter;
        @BindView(R.id.tv_item_city_listview_name)
        TextView tvName;


        public CViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

    }

    class Header extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_located_city)
        TextView tvLocatedCity;
        @BindView(R.id.tv_h1)
        TextView tvH1;
        @BindView(R.id.tv_h2)
        TextView tvH2;
        @BindView(R.id.rv_hot_city)
        RecyclerView rvHotCity;


        public Header(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rvHotCity.addItemDecoration(new GridItemDecora());


        }

    }

    /**
     * Spaces the hot-city grid: each cell gets 20 px below it, and a 20 px right gap unless it
     * ends a row. With three spans, positions 0 and 1 get the gap and position 2 does not, since
     * (2 + 1) % 3 is 0.
     */
    class GridItemDecora extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            //竖轴边框
            if ((parent.getChildAdapterPosition(view) + 1) % ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() != 0)
                outRect.right = 20;

            //横轴
            outRect.bottom = 20;
        }
    }
}
