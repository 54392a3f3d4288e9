/*
 * Printer picker that loads printers through PrinterRequest and shows each one with a selected or
 * unselected icon. It allows one choice and returns its name and ID under "PRNM" and "PRID" with
 * RESULT_OK. A printer ID passed as "selectPrId" is matched after loading. That match also fills
 * prid and prnm, so confirming without a tap returns the preselected printer. selectIndex records
 * which row is selected, so tapping another row can clear the old flag.
 */
package com.selnevex.yunbu.ui.yangpin;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.base.BaseAdapterHelper;
import com.selnevex.yunbu.adapter.base.QuickAdapter;
import com.selnevex.yunbu.base.NewBaseActivity;
import com.selnevex.yunbu.model.Printer.PrinterBaseData;
import com.selnevex.yunbu.model.Printer.PrinterModel;
import com.selnevex.yunbu.model.Printer.printerBase;
import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;
import com.selnevex.yunbu.network.request.PrinterRequest;
import com.selnevex.yunbu.utils.UHelper;

import java.util.ArrayList;

/**
 * 打印机选择页面
 */
public class PrinterActivity extends NewBaseActivity {

    @Bind(R.id.list_printer)
    ListView list_printer;
    private ArrayList<PrinterModel> Printers=new ArrayList<>();
    QuickAdapter<PrinterModel> adapter;
    /**
     * Stays 0 until a row is tapped or a preselected printer is matched, and the confirm button
     * treats 0 as no choice.
     */
    private int prid;
    /**
     * Name sent back with prid. It stays null until a row is tapped or a preselected printer is
     * matched.
     */
    private String prnm;
    private int selectPrId;
    @Override
    public void initView() {
        setContentView(R.layout.activity_printer);
    }

    @Override
    protected void initTopBar() {
        // When the intent has no "selectPrId", the field's current value is used as the default.
        selectPrId=getIntent().getIntExtra("selectPrId",selectPrId);
        topBarView.setTitle("打印机选择");
        topBarView.setRightTextVisibility(View.VISIBLE);
        topBarView.setRightText(getString(R.string.maketrue));
        topBarView.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // prid is set by a tap or by matching the printer preselected through selectPrId.
                if(prid==0)
                    UHelper.showToast("请选择打印机");
                else{
                    Intent intent=new Intent();
                    intent.putExtra("PRNM",prnm);
                    intent.putExtra("PRID",prid);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        // ctx is not declared here and comes from NewBaseActivity. The icon image is chosen from
        // the model's flag, and a selected row stores its index in selectIndex while it is drawn.
        adapter=new QuickAdapter<PrinterModel>(ctx,R.layout.adaptar_printer,Printers) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final PrinterModel item) {
                TextView printer=helper.getView(R.id.txt_printer);
                printer.setText(item.getEquipmentName());
                LinearLayout li=helper.getView(R.id.lin_item);
                ImageView iv_item=helper.getView(R.id.iv_item);
                if(item.isSelect()){
                    iv_item.setImageResource(R.drawable.selected);
                    selectIndex=helper.getPosition();
                }else{
                    iv_item.setImageResource(R.drawable.unselect);
                }
                li.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a tap on an unselected row does anything: it selects that row,
                        // clears the previous one, and copies its name and ID into the values that
                        // confirm returns.
                        if(!item.isSelect()){
                            item.setSelect(true);
                            if(selectIndex!=-1)
                                Printers.get(selectIndex).setSelect(false);
                            selectIndex=helper.getPosition();
                            prnm=item.getEquipmentName();
                            prid=item.getEquipmentID();
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        list_printer.setAdapter(adapter);
        gethttp();
    }

    /**
     * Index of the selected printer row, or -1 when none is selected.
     */
    private int selectIndex=-1;
    /**
     * The loading dialog is dismissed before the result is checked, so it closes on both success
     * and failure. A failed request shows a toast. A successful request with no printers leaves
     * the list empty and shows no message.
     */
    public void gethttp(){
        showLoadingDialog("加载中···");
        PrinterRequest printerRequest=new PrinterRequest(new IFeedBack() {
            @Override
            public void feedBack(NetResult netResult) {
                dismissLoadingDialog();
                if(netResult.isSuccess()){
                    PrinterBaseData printerBaseData=(PrinterBaseData)netResult.getObject();
                    printerBase printerBaseInfo=printerBaseData.getData();
                    if(printerBaseInfo!=null&&printerBaseInfo.getList().size()>0){
                        // Printers now refers to the response list, which MachList marks and the
                        // tap handler indexes through selectIndex.
                        Printers=printerBaseInfo.getList();
                        MachList(Printers,selectPrId);
                        adapter.addAll(Printers);
                    }
                }else{
                    UHelper.showToast("未知错误");
                }
            }
        });
        printerRequest.doRequest();
    }

    /**
     * A value of -1 means there is no preselection. Otherwise, each printer whose equipment ID
     * equals the value is flagged, and selectIndex, prid and prnm are taken from it.
     */
    private void MachList(ArrayList<PrinterModel> modles, int value){
        if(value==-1)
            return;
        if(modles==null||modles.size()==0)
            return;
        for(PrinterModel info:modles){
            if(value==info.getEquipmentID()){
                info.setSelect(true);
                selectIndex=modles.indexOf(info);
                prid=info.getEquipmentID();
                prnm=info.getEquipmentName();
            }
        }
    }
}
