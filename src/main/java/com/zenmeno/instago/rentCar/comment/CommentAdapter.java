/*
 * Shows a car's rating summary followed by its comments in a RecyclerView. The constructor takes
 * one ComScoreBean and decides once whether there are any comments. getItemCount and
 * getItemViewType use that flag: position 0 is the header, position 1 is a placeholder when there
 * are no comments, and later positions map to comments shifted by one. onBindViewHolder fills the
 * header from the bean's scores and label counts. It fills each comment row from list, passing the
 * phone number through StringUtil.phoneNumberEncryptionDisplay and the creation time through
 * DateUtil.formatDate.
 */
package com.zenmeno.instago.rentCar.comment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.renvenix.golo3.tools.DateUtil;
import com.zenmeno.instago.utils.StringUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * May be null; initHeader then shows default 5.0 scores and hides all four count labels.
   */
  ComScoreBean comScore;
  List<ComScoreBean.Comment> list;
  /**
   * onCreateViewHolder inflates a different layout for each type code, and the header is its final
   * else branch, so any code other than the empty or normal one also gets a header.
   */
  final int TYPE_HEADER = 0;
  final int TYPE_NORMAL = 2;
  final int TYPE_EMPTY = 1;
  // the header occupies position 0, so list items start one position later
  int sizeOffset = 1;
  /**
   * Fixed in the constructor, so later changes to the size of the bean's list do not change the
   * empty state.
   */
  boolean empty;

  public CommentAdapter(ComScoreBean comScore) {
    this.comScore = comScore;
    // A null bean, a null list and a zero-size list all lead to the empty state with a fresh list,
    // so list is never null after construction.
    if (comScore != null && comScore.getVehicleAppraiseList() != null && comScore.getVehicleAppraiseList().size() > 0) {
      list = comScore.getVehicleAppraiseList();
      empty = false;
    } else {
      list = new ArrayList<>();
      empty = true;
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;
    if (viewType == TYPE_NORMAL) {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
      return new CViewHolder(view);
    } else if (viewType == TYPE_EMPTY) {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_comment, parent, false);
      return new EmptyViewHolder(view);
    } else {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_header_comment, parent, false);
      return new HeaderViewHolder(view);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast follows the position and matches getItemViewType; if the two disagreed, the cast
    // would throw ClassCastException.
    if (position == 0) {
      initHeader((HeaderViewHolder) holder);
    } else if (position == 1) {
      if (list == null || list.size() == 0) {
        EmptyViewHolder eholder = (EmptyViewHolder) holder;
        eholder.llRoot.setVisibility(View.VISIBLE);
      } else {
        // With comments present, position 1 reads list index 1 - sizeOffset = 0, the first
        // comment.
        CViewHolder cHolder = (CViewHolder) holder;
        cHolder.tvPhone.setText(StringUtil.phoneNumberEncryptionDisplay(list.get(position - sizeOffset).getMobileAccount()));
        cHolder.tvComment.setText(list.get(position - sizeOffset).getScoreContent());
        String strDate = list.get(position - sizeOffset).getCreateTime();
        cHolder.tvDate.setText(DateUtil.formatDate(strDate));
      }
    } else if (position > 1) {
      // For example, position 3 reads index 2. getItemCount returns list.size() + 1, so the last
      // position is list.size() and the index stays in range.
      CViewHolder cHolder = (CViewHolder) holder;
      cHolder.tvPhone.setText(StringUtil.phoneNumberEncryptionDisplay(list.get(position - sizeOffset).getMobileAccount()));
      cHolder.tvComment.setText(list.get(position - sizeOffset).getScoreContent());
      String strDate = list.get(position - sizeOffset).getCreateTime();
      cHolder.tvDate.setText(DateUtil.formatDate(strDate));
    }
  }

  private void initHeader(HeaderViewHolder holder) {
    // Each setScore call fills one text and bar pair, and a null score leaves its pair untouched;
    // tvScore gets the composite value directly.
    if (comScore != null && comScore.getVehicleAllScore() != null) {
      holder.tvScore.setText(comScore.getVehicleAllScore().getCompositeScore());
      setScore(holder.tvScoreAll, holder.pbAll, comScore.getVehicleAllScore().getCompositeScore());
      setScore(holder.tvScore1, holder.pb1, comScore.getVehicleAllScore().getCarConditionScore());
      setScore(holder.tvScore2, holder.pb2, comScore.getVehicleAllScore().getShopServiceScore());
      setScore(holder.tvScore3, holder.pb3, comScore.getVehicleAllScore().getCarCleanScore());
    } else {
      // With no score data every bar gets "5.0", which setScore turns into full progress of 100.
      holder.tvScore.setText("5.0");
      setScore(holder.tvScoreAll, holder.pbAll, "5.0");
      setScore(holder.tvScore1, holder.pb1, "5.0");
      setScore(holder.tvScore2, holder.pb2, "5.0");
      setScore(holder.tvScore3, holder.pb3, "5.0");
    }
    if (comScore == null || comScore.getVehicleScoreLabel() == null) {
      // GONE frees the space of the clean and pick labels, while INVISIBLE keeps the space of the
      // service and price labels, so the layout around them keeps its shape.
      holder.tvCountClear.setVisibility(View.GONE);
      holder.tvCountService.setVisibility(View.INVISIBLE);
      holder.tvCountPick.setVisibility(View.GONE);
      holder.tvCountPrice.setVisibility(View.INVISIBLE);
    } else {
      // Here comScore and getVehicleScoreLabel() are both non-null. Counts
      // are strings compared literally with "0".
      if (comScore.getVehicleScoreLabel().getCarCleanCount() == null || comScore.getVehicleScoreLabel().getCarCleanCount().equals("0")) {
        holder.tvCountClear.setVisibility(View.GONE);
      } else {
        // MessageFormat puts the count string into {0}, so a count of "3" gives the label followed
        // by "(3)".
        holder.tvCountClear.setText(MessageFormat.format("干净整洁({0})", comScore.getVehicleScoreLabel().getCarCleanCount()));
      }
      if (comScore.getVehicleScoreLabel().getThoughtfulCount() == null || comScore.getVehicleScoreLabel().getThoughtfulCount().equals("0")) {
        holder.tvCountService.setVisibility(View.INVISIBLE);
      } else {
        holder.tvCountService.setText(MessageFormat.format("服务周到({0})", comScore.getVehicleScoreLabel().getThoughtfulCount()));
      }
      if (comScore.getVehicleScoreLabel().getEasyToGetCount() == null || comScore.getVehicleScoreLabel().getEasyToGetCount().equals("0")) {
        holder.tvCountPick.setVisibility(View.GONE);
      } else {
        holder.tvCountPick.setText(MessageFormat.format("取还方便({0})", comScore.getVehicleScoreLabel().getEasyToGetCount()));
      }
      if (comScore.getVehicleScoreLabel().getCheapnessCount() == null || comScore.getVehicleScoreLabel().getCheapnessCount().equals("0")) {
        holder.tvCountPrice.setVisibility(View.INVISIBLE);
      } else {
        holder.tvCountPrice.setText(MessageFormat.format("价格便宜({0})", comScore.getVehicleScoreLabel().getCheapnessCount()));
      }
    }
  }

  @Override
  public int getItemCount() {
    if (empty) {
      // The header and the placeholder both need a row; with comments, for example, 4 comments
      // give 5 rows.
      return 2;
    } else {
      return list.size() + 1;
    }
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      return TYPE_HEADER;
    } else if (position == 1 && empty) {
      return TYPE_EMPTY;
    } else {
      return TYPE_NORMAL;
    }
  }

  /**
   * Turns a 0–5 score string into 0–100 progress, and the int cast truncates: "4.5" gives 90, and
   * "4.33" gives 86.6, which becomes 86. A string that Float.valueOf cannot parse throws
   * NumberFormatException.
   */
  private void setScore(TextView view, ProgressBar bar, String score) {
    if (score == null) {
      return;
    }
    bar.setProgress((int) (Float.valueOf(score) / 5f * 100));
    view.setText(score);
  }

  /**
   * Static, unlike the other two holders. ButterKnife.bind in the constructor finds
   * CommentAdapter$HeaderViewHolder_ViewBinding by name and fills these fields.
   */
  static class HeaderViewHolder extends RecyclerView.ViewHolder {
    TextView tvScore;
    TextView tvStr;
    View line1;
    ProgressBar pbAll;
    TextView tvScoreAll;
    LinearLayout llScoreAll;
    ProgressBar pb1;
    TextView tvScore1;
    LinearLayout llScore1;
    ProgressBar pb2;
    TextView tvScore2;
    LinearLayout llScore2;
    ProgressBar pb3;
    TextView tvScore3;
    LinearLayout llScore3;

    TextView tvCountService;

    TextView tvCountPrice;

    TextView tvCountClear;

    TextView tvCountPick;

    public HeaderViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * An inner class, so each holder keeps a reference to its adapter. ivAvatar is bound, but this
   * adapter never sets it.
   */
  class CViewHolder extends RecyclerView.ViewHolder {
    ImageView ivAvatar;
    TextView tvPhone;
    TextView tvDate;
    TextView tvComment;

    public CViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Binding makes llRoot visible; until then its visibility is whatever layout_empty_comment
   * declares.
   */
  class EmptyViewHolder extends RecyclerView.ViewHolder {

    LinearLayout llRoot;

    public EmptyViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
