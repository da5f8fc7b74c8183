/*
 * Gives typed access to the views of the contact customer service layout. A caller uses one of the
 * inflate methods, or bind on a tree it already has; inflate builds the tree and passes it to
 * bind. bind looks up each of the fourteen child views by id and hands them to the private
 * constructor. If any id is absent, bind stops at that view and throws, so a binding that is
 * returned has every field set. getRoot returns the top ConstraintLayout for use as content or as
 * a child.
 */
package androidmusic.playerfreejz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidmusic.playerfreejz.R;

/**
 * A view binding for layout R.layout.activity_contact_customer_service.
 */
public final class ActivityContactCustomerServiceBinding implements ViewBinding {
    /**
     * The top of the tree handed to bind; it is reached from outside only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is assigned once in the constructor, and since bind rejects any
     * missing view, none is null on a binding that was returned.
     */
    @NonNull
    public final Button contactBtnSubmitInfo;
    @NonNull
    public final EditText contactEtBackfeed;
    @NonNull
    public final EditText contactEtMobileOrQq;
    @NonNull
    public final TextView contactTvCopyEmail;
    @NonNull
    public final TextView contactTvDial;
    @NonNull
    public final TextView contactTvEmail;
    @NonNull
    public final TextView contactTvMobile;
    @NonNull
    public final TextView contactTvPullQq;
    @NonNull
    public final TextView contactTvQq;
    /**
     * Declared as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View mainTop;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView toolbarCloseIv;
    @NonNull
    public final TextView toolbarCloseTitle;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     */
    private ActivityContactCustomerServiceBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull Button contactBtnSubmitInfo,
                                                  @NonNull EditText contactEtBackfeed,
                                                  @NonNull EditText contactEtMobileOrQq,
                                                  @NonNull TextView contactTvCopyEmail,
                                                  @NonNull TextView contactTvDial,
                                                  @NonNull TextView contactTvEmail,
                                                  @NonNull TextView contactTvMobile,
                                                  @NonNull TextView contactTvPullQq,
                                                  @NonNull TextView contactTvQq,
                                                  @NonNull View mainTop,
                                                  @NonNull RecyclerView recyclerView,
                                                  @NonNull Toolbar toolbar,
                                                  @NonNull ImageView toolbarCloseIv,
                                                  @NonNull TextView toolbarCloseTitle) {
        this.rootView = rootView;
        this.contactBtnSubmitInfo = contactBtnSubmitInfo;
        this.contactEtBackfeed = contactEtBackfeed;
        this.contactEtMobileOrQq = contactEtMobileOrQq;
        this.contactTvCopyEmail = contactTvCopyEmail;
        this.contactTvDial = contactTvDial;
        this.contactTvEmail = contactTvEmail;
        this.contactTvMobile = contactTvMobile;
        this.contactTvPullQq = contactTvPullQq;
        this.contactTvQq = contactTvQq;
        this.mainTop = mainTop;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarCloseIv = toolbarCloseIv;
        this.toolbarCloseTitle = toolbarCloseTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same object bind received, after its cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container; use the three-argument
        // form when the tree will be placed in one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, while a non-null parent is still used
        // to build the root's layout params; attaching is done explicitly below, so bind gets the
        // same root either way.
        View root = inflater.inflate(R.layout.activity_contact_customer_service, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactCustomerServiceBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed, which the error path turns into a name.
        int id;
        // Any lookup that returns null breaks out of this block and skips the return. Lookups run
        // in field order, so with several views missing only the first is reported; for example,
        // if both contact_tv_dial and toolbar are absent, the message names contact_tv_dial.
        missingId:
        {
            id = R.id.contact_btn_submit_info;
            // findChildViewById searches below rootView for the id and yields null when nothing
            // matches, which the check below turns into a break.
            Button contactBtnSubmitInfo = ViewBindings.findChildViewById(rootView, id);
            if (contactBtnSubmitInfo == null) {
                break missingId;
            }

            id = R.id.contact_et_backfeed;
            EditText contactEtBackfeed = ViewBindings.findChildViewById(rootView, id);
            if (contactEtBackfeed == null) {
                break missingId;
            }

            id = R.id.contact_et_mobile_or_qq;
            EditText contactEtMobileOrQq = ViewBindings.findChildViewById(rootView, id);
            if (contactEtMobileOrQq == null) {
                break missingId;
            }

            id = R.id.contact_tv_copy_email;
            TextView contactTvCopyEmail = ViewBindings.findChildViewById(rootView, id);
            if (contactTvCopyEmail == null) {
                break missingId;
            }

            id = R.id.contact_tv_dial;
            TextView contactTvDial = ViewBindings.findChildViewById(rootView, id);
            if (contactTvDial == null) {
                break missingId;
            }

            id = R.id.contact_tv_email;
            TextView contactTvEmail = ViewBindings.findChildViewById(rootView, id);
            if (contactTvEmail == null) {
                break missingId;
            }

            id = R.id.contact_tv_mobile;
            TextView contactTvMobile = ViewBindings.findChildViewById(rootView, id);
            if (contactTvMobile == null) {
                break missingId;
            }

            id = R.id.contact_tv_pull_qq;
            TextView contactTvPullQq = ViewBindings.findChildViewById(rootView, id);
            if (contactTvPullQq == null) {
                break missingId;
            }

            id = R.id.contact_tv_qq;
            TextView contactTvQq = ViewBindings.findChildViewById(rootView, id);
            if (contactTvQq == null) {
                break missingId;
            }

            id = R.id.main_top;
            View mainTop = ViewBindings.findChildViewById(rootView, id);
            if (mainTop == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_close_iv;
            ImageView toolbarCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCloseIv == null) {
                break missingId;
            }

            id = R.id.toolbar_close_title;
            TextView toolbarCloseTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCloseTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; passing bind a root
            // of another type throws ClassCastException here, even when every id was found.
            return new ActivityContactCustomerServiceBinding((ConstraintLayout) rootView, contactBtnSubmitInfo,
                    contactEtBackfeed, contactEtMobileOrQq, contactTvCopyEmail, contactTvDial, contactTvEmail,
                    contactTvMobile, contactTvPullQq, contactTvQq, mainTop, recyclerView, toolbar, toolbarCloseIv,
                    toolbarCloseTitle);
        }
        // Turns the numeric id of the failed lookup into its full resource name, such as one
        // ending in :id/toolbar, so the message points at the view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Surfaces from bind and from both inflate methods, since each of them ends in bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
