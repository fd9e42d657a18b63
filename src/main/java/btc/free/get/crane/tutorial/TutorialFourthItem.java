/*
 * A page for entering a wallet and finishing the flow. After inflating and binding, it tints the
 * code and icon images white. The register button calls the host's goToMain, and tapping the code
 * image starts a scan limited to QR codes through the host activity.
 */
package btc.free.get.crane.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import btc.free.get.crane.helper.CommonUtils;

import com.google.zxing.integration.android.IntentIntegrator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import free.monero.R;

public class TutorialFourthItem extends TutorialBaseItem {

  @BindView(R.id.ivIcon)
  protected ImageView ivIcon;
  @BindView(R.id.etWallet)
  protected EditText etWallet;
  @BindView(R.id.ivCode)
  protected ImageView ivCode;
  @BindView(R.id.btnRegister)
  protected Button btnRegister;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
    this.container=(ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.tutorial_forth,container,false);
    ButterKnife.bind(this,this.container);

    tintIcons();

    return this.container;
  }

  private void tintIcons() {
    CommonUtils.tintImage(ivCode, getResources().getColor(R.color.white));
    CommonUtils.tintImage(ivIcon, getResources().getColor(R.color.white));
  }

  /**
   * The cast requires the hosting activity to be a TutorialActivity; any other host throws
   * ClassCastException.
   */
  @OnClick(R.id.btnRegister)
  public void clickRegister(){
    ((TutorialActivity)getActivity()).goToMain();
  }

  @OnClick(R.id.ivCode)
  public void clickQrCode(){
    // The integrator is built on the activity, so the scan result arrives in the activity's
    // onActivityResult, not this fragment's.
    IntentIntegrator integrator = new IntentIntegrator(getActivity());

    integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
    integrator.initiateScan();
  }
}
