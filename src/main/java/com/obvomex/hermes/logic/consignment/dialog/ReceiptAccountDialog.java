/*
 * Shows a full-screen, bottom-anchored form that collects a payee account, either an Alipay name
 * and login or a bank card with holder name, card number, bank and branch. onCreateView binds the
 * annotated views through ButterKnife, inflates the two form panels into a ViewSwitcher, and lets
 * the radio group flip between them. initData then prefills the form from the supplied account
 * info. Callers chain the setters before the dialog is shown and pass one click listener for the
 * confirm button and the bank selector. setSelectBank records the chosen bank, and
 * getReceiptAccountInfo validates the fields and writes them back, returning null after a toast on
 * the first missing value.
 */
package com.obvomex.hermes.logic.consignment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.buding.common.util.InputMethodUtil;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.home.model.SaleOrderInfo;
import com.obvomex.hermes.logic.order.model.ReceiptAccountType;
import com.obvomex.hermes.logic.order.model.ReceiptAlipayAccount;
import com.obvomex.hermes.logic.order.model.ReceiptBankAccount;

/**
 * 收款账号对话框
 */
public class ReceiptAccountDialog extends DialogFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Holds the ButterKnife binding created in onCreateView; onDestroyView releases it.
     */
    private Unbinder unbinder;
    @BindView(R.id.iv_close)
    ImageView mImageClose;
    @BindView(R.id.tv_receipt_account)
    TextView mTextTitle;
    @BindView(R.id.radio_group_receipt)
    RadioGroup mRadioGroupReceipt;
    @BindView(R.id.radio_button_alipay)
    RadioButton mRadioButtionAlipay;
    @BindView(R.id.radio_button_bank)
    RadioButton mRadioButtonBank;
    @BindView(R.id.switcher_view)
    ViewSwitcher mSwitcherView;
    //支付宝
    EditText mEditAliPayName;
    /**
     * Not bound by ButterKnife: this field and mEditAliPayName are looked up in initSwitcherView,
     * so both stay null until onCreateView has run.
     */
    EditText mEditAliPayAccount;
    //银行卡
    private EditText mEditBankAccountName;
    /**
     * Bank panel views, also filled in initSwitcherView rather than by annotation.
     */
    private EditText mEditBankAccount;
    private View mSelectBank;
    private TextView mTextSelectBank;
    private EditText mEditBranchBank;
    @BindView(R.id.tv_confirm)
    TextView mTextConfirm;
    @BindView(R.id.view_mask)
    View mViewMask;
    @BindView(R.id.ll_content)
    View mContent;

    /**
     * Stays 0 until setSelectBank runs; getReceiptAccountInfo treats any value of 0 or below as no
     * bank chosen.
     */
    private long bankID;
    private String bankName;


    /**
     * Defaults that the setters keep when they are given empty text; they are applied to the views
     * in onCreateView.
     */
    private String titleText = "填写收款账户";
    private String confirmText = "确认";
    private View.OnClickListener mOnClickListener;

    /**
     * The instance passed to setReceiptAccountInfo is held by reference. It both prefills the form
     * and is the object that getReceiptAccountInfo mutates and returns.
     */
    private SaleOrderInfo.ReceiptAccountInfo mReceiptAccountInfo;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The window is MATCH_PARENT in both directions, so the mask view can cover the area
        // around the panel, and a tap on it closes the dialog through OnClick.
        Dialog dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_dialog_slideup);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_receipt_account, container, false);
        unbinder = ButterKnife.bind(this, view);
        initSwitcherView();
        if (!TextUtils.isEmpty(titleText)) {
            mTextTitle.setText(titleText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            mTextConfirm.setText(confirmText);
        }
        // The same listener serves confirm and the bank selector and gets the tapped view. If
        // setOnClickListener was not called before this point, both taps do nothing.
        mTextConfirm.setOnClickListener(mOnClickListener);
        // Registered before initData so that the setChecked calls there fire onCheckedChanged and
        // show the matching panel.
        mRadioGroupReceipt.setOnCheckedChangeListener(this);
        mSelectBank.setOnClickListener(mOnClickListener);
        initData();
        return view;
    }

    private void initData() {
        if (mReceiptAccountInfo != null) {
            if (mReceiptAccountInfo.getAccount_type() == ReceiptAccountType.ALIPAY.value()) {
                mRadioButtionAlipay.setChecked(true);
                if (mReceiptAccountInfo.getAlipay_account() != null) {
                    mEditAliPayName.setText(mReceiptAccountInfo.getAlipay_account().getName());
                    setSelectionEnd(mEditAliPayName);
                    mEditAliPayAccount.setText(mReceiptAccountInfo.getAlipay_account().getAlipay_login());
                    setSelectionEnd(mEditAliPayAccount);
                }
            } else {
                mRadioButtonBank.setChecked(true);
                if (mReceiptAccountInfo.getBank_account() != null) {
                    mEditBankAccountName.setText(mReceiptAccountInfo.getBank_account().getName());
                    setSelectionEnd(mEditBankAccountName);
                    mEditBankAccount.setText(mReceiptAccountInfo.getBank_account().getCard_no());
                    setSelectionEnd(mEditBankAccount);
                    // Goes through setSelectBank so that bankID is set too, and a prefilled bank
                    // passes validation without being picked again.
                    setSelectBank(mReceiptAccountInfo.getBank_account().getBank_id(), mReceiptAccountInfo.getBank_account().getBank_name());
                    mEditBranchBank.setText(mReceiptAccountInfo.getBank_account().getBranch_bank());
                    setSelectionEnd(mEditBranchBank);
                }
            }
        } else {
            mRadioButtonBank.setChecked(true);
        }

    }

    /**
     * Puts the cursor after the prefilled text, e.g. for "Wang" the selection index becomes 4.
     */
    private void setSelectionEnd(EditText editText) {
        String name = editText.getText().toString();
        editText.setSelection(name.length());
    }

    /**
     * The Alipay panel is added first (index 0) and the bank panel second (index 1), and
     * onCheckedChanged depends on that order. A ViewSwitcher accepts only two children, so this
     * may run just once per inflated layout.
     */
    private void initSwitcherView() {
        View alipayView = View.inflate(getContext(), R.layout.dialog_receipt_account_alipay, null);
        mEditAliPayName = alipayView.findViewById(R.id.et_input_alipay_name);
        mEditAliPayAccount = alipayView.findViewById(R.id.et_input_alipay_account);
        View bankView = View.inflate(getContext(), R.layout.dialog_receipt_account_bank, null);
        mEditBankAccountName = bankView.findViewById(R.id.et_input_bank_name);
        mEditBankAccount = bankView.findViewById(R.id.et_input_bank_account);
        mSelectBank = bankView.findViewById(R.id.ll_select_bank);
        mTextSelectBank = bankView.findViewById(R.id.tv_select_bank);
        mEditBranchBank = bankView.findViewById(R.id.et_input_branch_bank);
        mSwitcherView.addView(alipayView);
        mSwitcherView.addView(bankView);
    }

    /**
     * showPrevious and showNext wrap around within the two children. A change to Alipay steps back
     * to index 0 and a change to bank steps forward to index 1, provided the shown panel matched
     * the previous button.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_button_alipay:
                mSwitcherView.showPrevious();
                break;
            case R.id.radio_button_bank:
                mSwitcherView.showNext();
                break;
            default:
                break;
        }
    }

    /**
     * Creates the info object when none was set, then validates the trimmed fields of the checked
     * type in order. The first empty one shows a toast and returns null, but by then the account
     * type and an empty sub-account may already be set on the object. For example, bank checked,
     * name " Wang ", card empty: the type becomes BANK, the toast asks for the card number, and
     * null is returned. If neither button is checked, the object is returned unchanged.
     */
    public SaleOrderInfo.ReceiptAccountInfo getReceiptAccountInfo() {
        if (mReceiptAccountInfo == null) {
            mReceiptAccountInfo = new SaleOrderInfo.ReceiptAccountInfo();
        }
        if (mRadioButtionAlipay.isChecked()) {
            mReceiptAccountInfo.setAccount_type(ReceiptAccountType.ALIPAY.value());
            ReceiptAlipayAccount alipayAccount = mReceiptAccountInfo.getAlipay_account();
            if (alipayAccount == null) {
                alipayAccount = new ReceiptAlipayAccount();
                mReceiptAccountInfo.setAlipay_account(alipayAccount);
            }
            String alipayName = mEditAliPayName.getText().toString().trim();
            String alipayAccountString = mEditAliPayAccount.getText().toString().trim();
            if (TextUtils.isEmpty(alipayName)) {
                MyToast.makeText(getContext(), "请填写姓名").show();
                return null;
            }
            if (TextUtils.isEmpty(alipayAccountString)) {
                MyToast.makeText(getContext(), "请填写支付宝账号").show();
                return null;
            }
            // Field values are written only after both checks pass.
            alipayAccount.setName(alipayName);
            alipayAccount.setAlipay_login(alipayAccountString);
        } else if (mRadioButtonBank.isChecked()) {
            mReceiptAccountInfo.setAccount_type(ReceiptAccountType.BANK.value());
            ReceiptBankAccount bankAccount = mReceiptAccountInfo.getBank_account();
            if (bankAccount == null) {
                bankAccount = new ReceiptBankAccount();
                mReceiptAccountInfo.setBank_account(bankAccount);
            }
            String accountName = mEditBankAccountName.getText().toString().trim();
            String accountNo = mEditBankAccount.getText().toString().trim();
            String branchBank = mEditBranchBank.getText().toString().trim();
            if (TextUtils.isEmpty(accountName)) {
                MyToast.makeText(getContext(), "请填写姓名").show();
                return null;
            }
            if (TextUtils.isEmpty(accountNo)) {
                MyToast.makeText(getContext(), "请填写收款卡号").show();
                return null;
            }
            // The check is on bankID, not on the label text, so a bank counts only when it was
            // set through setSelectBank (chosen, or prefilled from the saved account).
            if (bankID <= 0) {
                MyToast.makeText(getContext(), "请选择开户银行").show();
                return null;
            }
            if (TextUtils.isEmpty(branchBank)) {
                MyToast.makeText(getContext(), "请填写银行卡开户银行支行").show();
                return null;
            }
            // The bank fields are copied only after all four checks pass, so a failed call never
            // leaves partial bank data.
            bankAccount.setBank_id(bankID);
            bankAccount.setBank_name(bankName);
            bankAccount.setName(accountName);
            bankAccount.setBranch_bank(branchBank);
            bankAccount.setCard_no(accountNo);
        }
        return mReceiptAccountInfo;
    }

    /**
     * Stores the id and name that getReceiptAccountInfo later copies. The label is updated only
     * once the bank panel exists; before onCreateView just the two fields change.
     */
    public void setSelectBank(long bankID, String bankName) {
        this.bankID = bankID;
        this.bankName = bankName;

        if (mTextSelectBank != null) {
            mTextSelectBank.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            mTextSelectBank.setText(bankName);
        }
    }


    /**
     * Returns this so calls can be chained, as with the other setters.
     */
    public ReceiptAccountDialog setReceiptAccountInfo(SaleOrderInfo.ReceiptAccountInfo receiptAccountInfo) {
        mReceiptAccountInfo = receiptAccountInfo;
        return this;
    }

    /**
     * Null or empty text keeps the default. It takes effect only if called before onCreateView,
     * where the text is applied.
     */
    public ReceiptAccountDialog setTitleText(String titleText) {
        if (!TextUtils.isEmpty(titleText)) {
            this.titleText = titleText;
        }
        return this;
    }


    public ReceiptAccountDialog setConfirmText(String confirmText) {
        if (!TextUtils.isEmpty(confirmText)) {
            this.confirmText = confirmText;
        }
        return this;
    }

    /**
     * Must be set before onCreateView, which attaches it to the confirm button and the bank
     * selector.
     */
    public ReceiptAccountDialog setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        return this;
    }

    /**
     * The close icon and the mask dismiss the dialog, while a tap on the content panel only hides
     * the soft keyboard.
     */
    @OnClick({R.id.iv_close, R.id.view_mask, R.id.ll_content})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.view_mask:
                dismiss();
                break;
            case R.id.ll_content:
                InputMethodUtil.hideSoftInput(getContext(), mContent.getWindowToken());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the ButterKnife-bound fields and removes their click listeners.
        unbinder.unbind();
    }
}
