/*
 * Abstract binding base for a large layout. It keeps final references to eighteen ConstraintLayout
 * rows and to many text, image, switch and container views, plus one included binding and seven
 * bindable values. A subclass passes every view through the single constructor, which stores each
 * one and links the included titleBar binding to this one. The seven abstract setters are how
 * callers feed in values. The protected fields at the end are where those values are held, and
 * isLoading reads one of them back.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.entity.User;

public abstract class ProfileBinding extends ViewDataBinding  {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowA;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowB;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowC;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowD;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowE;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowF;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowG;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowH;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowI;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowJ;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowK;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowL;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowM;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowN;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowO;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowP;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowQ;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowR;
    /**
     * Several plain ImageView fields sit among the rows and text views; nothing in this class sets
     * their images or visibility.
     */
    @NonNull
    public final android.widget.ImageView iconS;
    @NonNull
    public final android.widget.ImageView iconT;
    @NonNull
    public final android.widget.ImageView iconU;
    @NonNull
    public final android.widget.ImageView iconV;
    /**
     * Unlike the fields around it, this is a binding object for an included layout rather than a
     * view; the constructor registers it with setContainedBinding.
     */
    @NonNull
    public final com.example.component_common.binding.GradeClickBinding titleBar;
    @NonNull
    public final android.widget.ImageView iconX;
    @NonNull
    public final com.solvotix.common.component.base.view.CircleImageView avatar;
    @NonNull
    public final android.widget.ImageView iconZ;
    /**
     * A LinearLayout reference that, like the rows, is only stored here.
     */
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.ImageView iconB;
    /**
     * A NestedScrollView from androidx.core, which can take part in nested scrolling with a parent
     * that supports it.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * Two Switch widgets; this class neither reads nor writes their checked state or listeners.
     */
    @NonNull
    public final android.widget.Switch switchD;
    @NonNull
    public final android.widget.Switch switchE;
    @NonNull
    public final android.widget.TextView textF;
    @NonNull
    public final android.widget.TextView textG;
    /**
     * DiaTextView fields are interleaved with plain TextView fields in declaration order, and the
     * constructor parameters follow that same order.
     */
    @NonNull
    public final com.solvotix.common.component.base.view.DiaTextView diaH;
    @NonNull
    public final com.solvotix.common.component.base.view.DiaTextView diaI;
    @NonNull
    public final com.solvotix.common.component.base.view.DiaTextView diaJ;
    @NonNull
    public final android.widget.TextView textK;
    @NonNull
    public final com.solvotix.common.component.base.view.DiaTextView diaL;
    @NonNull
    public final android.widget.TextView textM;
    @NonNull
    public final android.widget.TextView textN;
    @NonNull
    public final com.solvotix.common.component.base.view.DiaTextView diaO;
    @NonNull
    public final android.widget.TextView textP;
    @NonNull
    public final android.widget.TextView textQ;
    @NonNull
    public final android.widget.TextView textR;
    @NonNull
    public final android.widget.TextView textS;
    @NonNull
    public final com.solvotix.common.component.base.view.DiaTextView diaT;
    @NonNull
    public final android.widget.TextView textU;
    @NonNull
    public final android.widget.TextView textV;
    @NonNull
    public final com.solvotix.common.component.base.view.DiaTextView diaW;
    @NonNull
    public final android.widget.TextView textX;
    @NonNull
    public final android.widget.TextView textY;
    @NonNull
    public final android.widget.TextView textZ;
    @NonNull
    public final com.solvotix.common.component.base.view.DiaTextView diaAa;
    @NonNull
    public final android.widget.TextView textBa;
    @NonNull
    public final android.widget.TextView textCa;
    @NonNull
    public final android.widget.TextView textDa;
    @NonNull
    public final android.widget.TextView textEa;
    @NonNull
    public final android.widget.TextView textFa;
    /**
     * Declared only as android.view.View, so only generic View properties are reachable through
     * this field.
     */
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView iconHa;
    /**
     * Takes the binding component, the root and the observable-field count, then every view in
     * exactly the order the fields are declared. Many parameters share a type, so swapping two of
     * them still compiles but puts the wrong view into a field.
     */
    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rowA
        , androidx.constraintlayout.widget.ConstraintLayout rowB
        , androidx.constraintlayout.widget.ConstraintLayout rowC
        , androidx.constraintlayout.widget.ConstraintLayout rowD
        , androidx.constraintlayout.widget.ConstraintLayout rowE
        , androidx.constraintlayout.widget.ConstraintLayout rowF
        , androidx.constraintlayout.widget.ConstraintLayout rowG
        , androidx.constraintlayout.widget.ConstraintLayout rowH
        , androidx.constraintlayout.widget.ConstraintLayout rowI
        , androidx.constraintlayout.widget.ConstraintLayout rowJ
        , androidx.constraintlayout.widget.ConstraintLayout rowK
        , androidx.constraintlayout.widget.ConstraintLayout rowL
        , androidx.constraintlayout.widget.ConstraintLayout rowM
        , androidx.constraintlayout.widget.ConstraintLayout rowN
        , androidx.constraintlayout.widget.ConstraintLayout rowO
        , androidx.constraintlayout.widget.ConstraintLayout rowP
        , androidx.constraintlayout.widget.ConstraintLayout rowQ
        , androidx.constraintlayout.widget.ConstraintLayout rowR
        , android.widget.ImageView iconS
        , android.widget.ImageView iconT
        , android.widget.ImageView iconU
        , android.widget.ImageView iconV
        , com.example.component_common.binding.GradeClickBinding titleBar
        , android.widget.ImageView iconX
        , com.solvotix.common.component.base.view.CircleImageView avatar
        , android.widget.ImageView iconZ
        , android.widget.LinearLayout contentLayout
        , android.widget.ImageView iconB
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.Switch switchD
        , android.widget.Switch switchE
        , android.widget.TextView textF
        , android.widget.TextView textG
        , com.solvotix.common.component.base.view.DiaTextView diaH
        , com.solvotix.common.component.base.view.DiaTextView diaI
        , com.solvotix.common.component.base.view.DiaTextView diaJ
        , android.widget.TextView textK
        , com.solvotix.common.component.base.view.DiaTextView diaL
        , android.widget.TextView textM
        , android.widget.TextView textN
        , com.solvotix.common.component.base.view.DiaTextView diaO
        , android.widget.TextView textP
        , android.widget.TextView textQ
        , android.widget.TextView textR
        , android.widget.TextView textS
        , com.solvotix.common.component.base.view.DiaTextView diaT
        , android.widget.TextView textU
        , android.widget.TextView textV
        , com.solvotix.common.component.base.view.DiaTextView diaW
        , android.widget.TextView textX
        , android.widget.TextView textY
        , android.widget.TextView textZ
        , com.solvotix.common.component.base.view.DiaTextView diaAa
        , android.widget.TextView textBa
        , android.widget.TextView textCa
        , android.widget.TextView textDa
        , android.widget.TextView textEa
        , android.widget.TextView textFa
        , android.view.View divider
        , android.widget.ImageView iconHa
    ) {
        // The base class is initialized first, because Java requires super to run before any field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rowA = rowA;
        this.rowB = rowB;
        this.rowC = rowC;
        this.rowD = rowD;
        this.rowE = rowE;
        this.rowF = rowF;
        this.rowG = rowG;
        this.rowH = rowH;
        this.rowI = rowI;
        this.rowJ = rowJ;
        this.rowK = rowK;
        this.rowL = rowL;
        this.rowM = rowM;
        this.rowN = rowN;
        this.rowO = rowO;
        this.rowP = rowP;
        this.rowQ = rowQ;
        this.rowR = rowR;
        this.iconS = iconS;
        this.iconT = iconT;
        this.iconU = iconU;
        this.iconV = iconV;
        this.titleBar = titleBar;
        // Links the included binding to this one, so that the child's rebind requests are routed
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.titleBar);
        this.iconX = iconX;
        this.avatar = avatar;
        this.iconZ = iconZ;
        this.contentLayout = contentLayout;
        this.iconB = iconB;
        this.scrollView = scrollView;
        this.switchD = switchD;
        this.switchE = switchE;
        this.textF = textF;
        this.textG = textG;
        this.diaH = diaH;
        this.diaI = diaI;
        this.diaJ = diaJ;
        this.textK = textK;
        this.diaL = diaL;
        this.textM = textM;
        this.textN = textN;
        this.diaO = diaO;
        this.textP = textP;
        this.textQ = textQ;
        this.textR = textR;
        this.textS = textS;
        this.diaT = diaT;
        this.textU = textU;
        this.textV = textV;
        this.diaW = diaW;
        this.textX = textX;
        this.textY = textY;
        this.textZ = textZ;
        this.diaAa = diaAa;
        this.textBa = textBa;
        this.textCa = textCa;
        this.textDa = textDa;
        this.textEa = textEa;
        this.textFa = textFa;
        this.divider = divider;
        this.iconHa = iconHa;
    }

    /**
     * The only getter here; it returns the loading flag as last stored, which is false until
     * something sets it.
     */
    public boolean isLoading() {
        return this.loading;
    }

    /**
     * Abstract setters for the seven bindable values. setUser and setClick accept null, while the
     * primitive setters cannot receive it.
     */
    public abstract void setIndex(int index);
    public abstract void setUser(@Nullable User user);
    public abstract void setLoading(boolean loading);
    public abstract void setEnabled(boolean enabled);
    public abstract void setVip(boolean vip);
    public abstract void setShowBadge(boolean showBadge);
    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Bindable
    protected int index;
    @Bindable
    protected boolean loading;
    /**
     * Stays null until set, and setUser allows null, so code that reads this field must handle a
     * missing user.
     */
    @Bindable
    protected User user;
    /**
     * Null means no click listener has been provided.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected boolean enabled;
    @Bindable
    protected boolean vip;
    @Bindable
    protected boolean showBadge;
}
