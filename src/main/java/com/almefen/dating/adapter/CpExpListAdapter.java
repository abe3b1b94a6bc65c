/*
 * Renders a fixed eight-line history summary, with one TextView row for each entry in itemTexts.
 * Each row joins a prefix, a highlighted value and a suffix from CpHistoryItemTxtBean into HTML
 * and colours the value. Row 0 takes its value from the highlight string passed to the
 * constructor; the other rows take theirs from CpHistoryItemBean getters.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnonor.shiguang.R;
import com.almefen.dating.bean.cp.CpHistoryItemBean;
import com.almefen.dating.bean.cp.CpHistoryItemTxtBean;
import com.almefen.dating.util.gift.UserInfoManager;

public class CpExpListAdapter extends RecyclerView.Adapter<CpExpListAdapter.ViewHolder> {
    private CpHistoryItemBean history;
    private String highlight;
    /**
     * Row templates indexed by adapter position. Their count sets getItemCount, so a new entry
     * needs a matching case in onBindViewHolder.
     */
    private CpHistoryItemTxtBean[] itemTexts = {
            new CpHistoryItemTxtBean("你们一起击败了 ", " 的用户"),
            new CpHistoryItemTxtBean("累积陪伴了你 ", ""),
            new CpHistoryItemTxtBean("", " 互相认识了彼此"),
            new CpHistoryItemTxtBean("一共通了 ", " 电话"),
            new CpHistoryItemTxtBean("最长一次通话了 ", ""),
            new CpHistoryItemTxtBean("互相发了 ", " 消息"),
            new CpHistoryItemTxtBean("在你的资料页留下了 ", " 脚印"),
            new CpHistoryItemTxtBean("你们上一次互动是在 ", "")
    };

    public CpExpListAdapter(Context ctx, CpHistoryItemBean history, String highlight) {
        this.highlight = highlight; this.history = history;
    }

    private void setStyledText(TextView tv, String prefix, String highlight, String suffix) {
        // The value is wrapped in a font tag with colour #FFE167, and the whole string is parsed
        // by Html.fromHtml. This means prefix, value and suffix are all read as HTML, not as plain
        // text.
        tv.setText(Html.fromHtml(prefix + "<font color='#FFE167'>" + highlight + "</font>" + suffix));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder v, int i) {
        // Row 0 is the headline at text size 19; every other row uses 13.
        v.content.setTextSize(i == 0 ? 19 : 13);
        switch (i) {
            case 0: setStyledText(v.content, itemTexts[i].getPrefix(), highlight, itemTexts[i].getSuffix()); break;
            case 1:
                // Rows 1 and 6 put 她 before the prefix when getSex() returns 1, and 他 for any
                // other value.
                String indicatorTxt = UserInfoManager.getInstance().getSex() == 1 ? "她" : "他";
                setStyledText(v.content, indicatorTxt + itemTexts[i].getPrefix(), history.getTotal(), itemTexts[i].getSuffix()); break;
            case 2: setStyledText(v.content, itemTexts[i].getPrefix(), history.getStart(), itemTexts[i].getSuffix()); break;
            case 3: setStyledText(v.content, itemTexts[i].getPrefix(), history.getCalls(), itemTexts[i].getSuffix()); break;
            case 4: setStyledText(v.content, itemTexts[i].getPrefix(), history.getTime(), itemTexts[i].getSuffix()); break;
            case 5: setStyledText(v.content, itemTexts[i].getPrefix(), history.getMessages(), itemTexts[i].getSuffix()); break;
            case 6:
                indicatorTxt = UserInfoManager.getInstance().getSex() == 1 ? "她" : "他";
                setStyledText(v.content, indicatorTxt + itemTexts[i].getPrefix(), history.getVisited(), itemTexts[i].getSuffix()); break;
            case 7: setStyledText(v.content, itemTexts[i].getPrefix(), history.getLast(), itemTexts[i].getSuffix()); break;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup vGrp, int i) {
        // Inflates item_cp_exp without attaching it to the parent, because RecyclerView attaches
        // item views itself.
        View v = LayoutInflater.from(vGrp.getContext()).inflate(R.layout.item_cp_exp, vGrp, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cp_exp_content) TextView content;

        public ViewHolder(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Equal to itemTexts.length, which is 8, no matter what the history holds.
     */
    @Override
    public int getItemCount() { return itemTexts.length; }
}
