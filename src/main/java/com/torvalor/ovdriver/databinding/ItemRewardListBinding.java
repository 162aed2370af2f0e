/*
 * Declares the reward-row binding type: final references to two containers and four text views,
 * the two bindable inputs, and static factories that inflate or bind the item_reward_list layout.
 * The concrete subclass implements the abstract setters and fills the view fields through the
 * protected constructor. Callers get instances through inflate or bind, which cast the layout's
 * binding to this type.
 */
package com.torvalor.ovdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRewardListBinding extends ViewDataBinding {

        public final android.widget.LinearLayout layoutRewardAmt;
        public final android.widget.LinearLayout layoutRewardPoint;
        public final android.widget.TextView rewardAmt;
        public final android.widget.TextView rewardPoint;
        public final android.widget.TextView rewardType;
        public final android.widget.TextView timestamp;

        /**
         * The subclass setters assign both fields, and the getters return the last value set,
         * which is null before any.
         */
        @androidx.databinding.Bindable
        protected java.lang.Integer mPosition;
        @androidx.databinding.Bindable
        protected com.torvalor.ovdriver.model.reward.pojo.RewardTransaction mRewardTransaction;


        public java.lang.Integer getPosition() {
            return mPosition;
        }
        public com.torvalor.ovdriver.model.reward.pojo.RewardTransaction getRewardTransaction() {
            return mRewardTransaction;
        }

        @NonNull
        public static ItemRewardListBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes DataBindingUtil's default binding component to the overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        @NonNull
        public static ItemRewardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
            // The layout is inflated with no parent and is not attached, so the returned root has
            // no parent until the caller adds it.
            return (ItemRewardListBinding) ViewDataBinding.inflateInternal(inflater,
                        com.torvalor.ovdriver.R.layout.item_reward_list,
                    null,
                    false,
                    bindingComponent);
        }

        @NonNull
        public static ItemRewardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        @NonNull
        public static ItemRewardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
            // With a parent the root is inflated against it, and it is added to the parent only
            // when attachToRoot is true.
            return (ItemRewardListBinding) ViewDataBinding.inflateInternal(inflater,
                        com.torvalor.ovdriver.R.layout.item_reward_list,
                        root,
                        attachToRoot,
                        bindingComponent);
        }

        public static ItemRewardListBinding bind(@NonNull View view) {
        // This overload binds a view that is already inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        public static ItemRewardListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
            // The cast assumes the view was inflated from item_reward_list; a view from another
            // layout would not yield this type.
            return (ItemRewardListBinding)bind(bindingComponent, view, com.torvalor.ovdriver.R.layout.item_reward_list);
        }
        /**
         * The subclass implements both setters: setRewardTransaction triggers a rebind, while
         * setPosition only stores the value.
         */
        public abstract void setPosition(@Nullable java.lang.Integer Position);
        public abstract void setRewardTransaction(@Nullable com.torvalor.ovdriver.model.reward.pojo.RewardTransaction RewardTransaction);


    /**
     * The subclass passes the views it has already looked up, in this parameter order, and
     * _localFieldCount is the number of observable slots it uses.
     */
    protected ItemRewardListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutRewardAmt
        , android.widget.LinearLayout layoutRewardPoint
        , android.widget.TextView rewardAmt
        , android.widget.TextView rewardPoint
        , android.widget.TextView rewardType
        , android.widget.TextView timestamp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRewardAmt = layoutRewardAmt;
        this.layoutRewardPoint = layoutRewardPoint;
        this.rewardAmt = rewardAmt;
        this.rewardPoint = rewardPoint;
        this.rewardType = rewardType;
        this.timestamp = timestamp;
    }

}
