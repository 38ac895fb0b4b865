/*
 * Binds a list of ICartItem rows whose item type chooses among four layouts and holders supplied
 * by a subclass. Each row's checked flag lives in the item itself, and check changes are reported
 * through OnCheckChangeListener. The constructor stores the caller's list and getData returns that
 * same list, so the caller, checkAll and removeChecked all edit one list. removeChecked also
 * passes the removed product ids to ShoppingCartFragment.
 */
package com.Solderia.Fresh.common.weight.cartlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.Solderia.Fresh.common.weight.cartlayout.bean.ICartItem;
import com.Solderia.Fresh.common.weight.cartlayout.listener.OnCheckChangeListener;
import com.Solderia.Fresh.common.weight.cartlayout.viewholder.CartViewHolder;
import com.Solderia.Fresh.fuc.main.shoppingcart.ShoppingCartFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Cart list over one flat list of rows; the row's item type picks its layout and holder.
 */
public abstract class CartAdapter<VH extends CartViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected List<ICartItem> mDatas;
    protected OnCheckChangeListener onCheckChangeListener;
    private ShoppingCartFragment fragment;

    public CartAdapter(Context context, List<ICartItem> datas, ShoppingCartFragment fragment) {
        this.mContext = context;
        this.mDatas = datas;
        this.fragment = fragment;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case ICartItem.TYPE_GROUP:
                return onCreateGroupViewHolder(inflater.inflate(getGroupItemLayout(), parent, false));
            case ICartItem.TYPE_CHILD:
                return onCreateChildViewHolder(inflater.inflate(getChildItemLayout(), parent, false));
            case ICartItem.TYPE_INVALID:
                return onCreateInvalidViewHolder(inflater.inflate(getInvalidItemLayout(), parent, false));
            // Any type other than group, child or invalid falls back to the normal layout.
            default:
                return onCreateNormalViewHolder(inflater.inflate(getNormalItemLayout(), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        ICartItem item = mDatas.get(position);
        holder.setItem(item);
        if (holder.checkBox != null) {
            // Rows without a check box leave checkBox null and get no listener. The box is reset
            // from the item on every bind, since RecyclerView reuses holders.
            holder.checkBox.setChecked(item.isChecked());
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCheckChangeListener != null) {
                        // The position is read at click time because rows may have moved since
                        // binding. The state read is the box's after the click toggled it, and
                        // onCheckChanged runs before onItemCheck.
                        onCheckChangeListener.onCheckChanged(mDatas, holder.getAdapterPosition(), ((CheckBox) v).isChecked(), item.getItemType());
                        onCheckChangeListener.onItemCheck(item);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getItemType();
    }

    public List<ICartItem> getData() {
        return mDatas;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    /** Checks or unchecks every row that has a check box (the invalid section has none). */
    public void checkAll(boolean isChecked) {
        for (ICartItem item : mDatas) {
            if (item.getItemType() != ICartItem.TYPE_INVALID) {
                // Invalid rows keep their flag. onItemCheck then gets null rather than a single
                // item, since many rows changed.
                item.setChecked(isChecked);
            }
        }
        notifyDataSetChanged();
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onItemCheck(null);
        }
    }

    /** Removes the checked rows and asks the server to delete the checked products. */
    public void removeChecked() {
        List<Integer> ids = new ArrayList<>();
        // Uses an iterator so rows can be removed while scanning. Checked group and normal rows
        // are dropped too, but only child rows add an id. Example: a checked group, its checked
        // child with item id 11, an unchecked child and a checked invalid row leave the unchecked
        // child and the invalid row, and ids is [11].
        Iterator<ICartItem> iterator = mDatas.iterator();
        while (iterator.hasNext()) {
            ICartItem item = iterator.next();
            if (item.isChecked() && item.getItemType() != ICartItem.TYPE_INVALID) {
                if (item.getItemType() == ICartItem.TYPE_CHILD) {
                    ids.add((int) item.getItemId());
                }
                iterator.remove();
            }
        }
        notifyDataSetChanged();
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onItemCheck(null);
        }
        // Called after the rows have left the list, and even when ids is empty.
        fragment.deleteCartItems(ids);
    }

    /**
     * For each item type the subclass supplies a holder factory and a layout, and
     * onCreateViewHolder pairs them.
     */
    protected abstract VH onCreateGroupViewHolder(View view);

    protected abstract VH onCreateChildViewHolder(View view);

    protected abstract VH onCreateNormalViewHolder(View view);

    protected abstract VH onCreateInvalidViewHolder(View view);

    protected abstract int getGroupItemLayout();

    protected abstract int getChildItemLayout();

    protected abstract int getNormalItemLayout();

    protected abstract int getInvalidItemLayout();
}
