/*
 * Builds printable ticket lines from order data cached as JSON in SharedPreferences and hands them
 * to a PrintDataService for output. The constructor keeps the Activity and creates one
 * PrintDataService from it, and both public methods use that service. Each method reads one cached
 * bean with Gson and turns each non-null field into a PrintBean in a fixed order. It then sends
 * the whole list in a single call, so list order is the order on the ticket. The cached JSON must
 * already be saved under the expected preference file and key before either method runs.
 */
package com.pridezo.worker.commonui.bluetoothprint;

import android.app.Activity;
import android.content.SharedPreferences;

import com.pridezo.worker.commonui.bean.PaymentResultsBean;
import com.pridezo.worker.commonui.bean.ReviseOrderSuccessBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BaseBluetoothAction {
    /**
     * Created once in the constructor and shared by both ticket builders; subclasses reach it
     * through this protected field.
     */
    protected PrintDataService printDataService = null;

    /**
     * Activity used both to open SharedPreferences and to build the print service.
     */
    protected Activity mContext;

    public BaseBluetoothAction(Activity mUIContext) {
        mContext = mUIContext;
        printDataService = new PrintDataService(mContext);
    }

    /**
     * Prints the check ticket from the ReviseOrderSuccessOk entry in the configex preferences.
     * Header fields come first, then up to three rectification sections, then the explanation,
     * responsible person, phone, signature and closing text. A null field adds no line at all, so
     * a bean with only a title prints one big centred line and nothing else.
     */
    public void setCheakListData() {
        SharedPreferences preferences = mContext.getSharedPreferences(
                "configex", Activity.MODE_PRIVATE);
        Gson gson = new Gson();
        // Gson returns null when the stored string is null, and the code below reads fields of
        // this bean without a check, so a saved entry is a precondition.
        ReviseOrderSuccessBean reviseOrderSuccessBean = gson.fromJson(preferences.getString("ReviseOrderSuccessOk", null), new TypeToken<ReviseOrderSuccessBean>() {
        }.getType());

        // Every PrintBean appended here becomes one printed item, in insertion order.
        List<PrintBean> listPrintHead = new ArrayList<PrintBean>();

        if (reviseOrderSuccessBean.enterpriseName != null) {
            PrintBean pB = new PrintBean();
            // The trailing newline puts a blank line under the enterprise name.
            pB.setContent(reviseOrderSuccessBean.enterpriseName + "\n");
            pB.setCenter(true);
            listPrintHead.add(pB);
        }
        if (reviseOrderSuccessBean.getTitle() != null) {
            PrintBean pB = new PrintBean();
            pB.setContent(reviseOrderSuccessBean.getTitle()
                    + "\n");
            // The title is the only line in this method flagged big; it is also centred and
            // followed by a blank line.
            pB.setBig(true);
            pB.setCenter(true);
            listPrintHead.add(pB);
        }
        // From here on, header values are added plain, with no newline, centring or big flag.
        if (reviseOrderSuccessBean.getScWorkOrderNo() != null) {
            PrintBean pB = new PrintBean();
            pB.setContent(reviseOrderSuccessBean.getScWorkOrderNo());
            listPrintHead.add(pB);
        }
        if (reviseOrderSuccessBean.getServiceStartTime() != null) {
            PrintBean pB = new PrintBean();
            pB.setContent(reviseOrderSuccessBean.getServiceStartTime());
            listPrintHead.add(pB);
        }
        if (reviseOrderSuccessBean.getLastTime() != null) {
            PrintBean pB = new PrintBean();
            pB.setContent(reviseOrderSuccessBean.getLastTime());
            listPrintHead.add(pB);
        }
        if (reviseOrderSuccessBean.getCustomerName() != null) {
            PrintBean pB = new PrintBean();
            pB.setContent(reviseOrderSuccessBean.getCustomerName());
            listPrintHead.add(pB);
        }
        if (reviseOrderSuccessBean.getCustomerContactNumber() != null) {
            PrintBean pB = new PrintBean();
            pB.setContent(reviseOrderSuccessBean.getCustomerContactNumber());
            listPrintHead.add(pB);
        }
        if (reviseOrderSuccessBean.userTypeName != null) {
            PrintBean pB = new PrintBean();
            pB.setContent(reviseOrderSuccessBean.userTypeName);
            listPrintHead.add(pB);
        }
        if (reviseOrderSuccessBean.getDetailAddress() != null) {
            PrintBean pB = new PrintBean();
            pB.setContent(reviseOrderSuccessBean.getDetailAddress());
            listPrintHead.add(pB);
        }
        if (reviseOrderSuccessBean.getHouseCode() != null) {
            PrintBean pB = new PrintBean();
            pB.setContent(reviseOrderSuccessBean.getHouseCode());
            listPrintHead.add(pB);
        }
        if (reviseOrderSuccessBean.getMeterType() != null) {
            PrintBean pB = new PrintBean();
            pB.setContent(reviseOrderSuccessBean.getMeterType());
            listPrintHead.add(pB);
        }
        if (reviseOrderSuccessBean.getMeterSteelNumber() != null) {
            PrintBean pB = new PrintBean();
            pB.setContent(reviseOrderSuccessBean.getMeterSteelNumber());
            listPrintHead.add(pB);
        }
        if (reviseOrderSuccessBean.getIntakeDirection() != null) {
            PrintBean pB = new PrintBean();
            pB.setContent(reviseOrderSuccessBean.getIntakeDirection());
            listPrintHead.add(pB);
        }
        if (reviseOrderSuccessBean.getInOutdoorFlag() != null) {
            PrintBean pB = new PrintBean();
            pB.setContent(reviseOrderSuccessBean.getInOutdoorFlag());
            listPrintHead.add(pB);
        }

        // Each rectification section is emitted only when its list is non-null and non-empty. It
        // adds a centred heading from the matching plural getter, then a centred marked "-" line,
        // then one line per item's detail. For example, a list of two items adds four PrintBeans.
        if (reviseOrderSuccessBean.getWaitUserRectificationHd() != null) {
            if (reviseOrderSuccessBean.getWaitUserRectificationHd().size() > 0) {
                PrintBean pB = new PrintBean();
                pB.setContent(reviseOrderSuccessBean.getWaitUserRectificationHds());
                pB.setCenter(true);
                listPrintHead.add(pB);

                // The separator is the only kind of line in this method that carries the mark
                // flag.
                PrintBean pB1 = new PrintBean();
                pB1.setContent("-");
                pB1.setMark(true);
                pB1.setCenter(true);
                listPrintHead.add(pB1);
                for (int i = 0; i < reviseOrderSuccessBean.getWaitUserRectificationHd().size(); i++) {
                    // Detail lines are left plain, unlike the heading and separator above them.
                    PrintBean pB2 = new PrintBean();
                    pB2.setContent(reviseOrderSuccessBean.getWaitUserRectificationHd().get(i).getDetail());
                    listPrintHead.add(pB2);
                }
            }
        }
        // Same three-part layout as the user section, drawn from the company list.
        if (reviseOrderSuccessBean.getWaitCompanyRectificationHd() != null) {
            if (reviseOrderSuccessBean.getWaitCompanyRectificationHd().size() > 0) {
                PrintBean pB = new PrintBean();
                pB.setContent(reviseOrderSuccessBean.getWaitCompanyRectificationHds());
                pB.setCenter(true);
                listPrintHead.add(pB);

                PrintBean pB1 = new PrintBean();
                pB1.setContent("-");
                pB1.setMark(true);
                pB1.setCenter(true);
                listPrintHead.add(pB1);

                for (int i = 0; i < reviseOrderSuccessBean.getWaitCompanyRectificationHd().size(); i++) {
                    PrintBean pB2 = new PrintBean();
                    pB2.setContent(reviseOrderSuccessBean.getWaitCompanyRectificationHd().get(i).getDetail());
                    listPrintHead.add(pB2);
                }
            }
        }
        // Third section with the same layout, placed after the company section on paper.
        if (reviseOrderSuccessBean.getWaitUserRectificationHdAndTime() != null) {
            if (reviseOrderSuccessBean.getWaitUserRectificationHdAndTime().size() > 0) {
                PrintBean pB = new PrintBean();
                pB.setContent(reviseOrderSuccessBean.getWaitUserRectificationHdAndTimes());
                pB.setCenter(true);
                listPrintHead.add(pB);


                PrintBean pB1 = new PrintBean();
                pB1.setContent("-");
                pB1.setMark(true);
                pB1.setCenter(true);
                listPrintHead.add(pB1);

                for (int i = 0; i < reviseOrderSuccessBean.getWaitUserRectificationHdAndTime().size(); i++) {
                    PrintBean pB2 = new PrintBean();
                    pB2.setContent(reviseOrderSuccessBean.getWaitUserRectificationHdAndTime().get(i).getDetail());
                    listPrintHead.add(pB2);
                }
            }
        }
        if (reviseOrderSuccessBean.getExplain() != null) {
            PrintBean pB = new PrintBean();
            // The leading newline separates the explanation from whatever section printed last.
            pB.setContent("\n" + reviseOrderSuccessBean.getExplain());
            listPrintHead.add(pB);
        }
        if (reviseOrderSuccessBean.getResponsiblePersonName() != null) {
            PrintBean pB = new PrintBean();
            pB.setContent(reviseOrderSuccessBean.getResponsiblePersonName());
            listPrintHead.add(pB);
        }
        if (reviseOrderSuccessBean.getScPersonTel() != null) {
            PrintBean pB = new PrintBean();
            pB.setContent(reviseOrderSuccessBean.getScPersonTel());
            listPrintHead.add(pB);
        }

        if (reviseOrderSuccessBean.getUserSignature() != null) {
            PrintBean pB = new PrintBean();
            pB.setContent(reviseOrderSuccessBean.getUserSignature());
            listPrintHead.add(pB);
        }


        if (reviseOrderSuccessBean.getConclude() != null) {
            PrintBean pB = new PrintBean();
            // The closing text gets a blank line before it and three line breaks after it, ending
            // the ticket with empty space.
            pB.setContent("\n" + reviseOrderSuccessBean.getConclude() + "\n\n\n");
            listPrintHead.add(pB);
        }


        // Nothing is sent until here; if every field was null, an empty list is still passed on.
        printDataService.send(listPrintHead, true);

    }


    /**
     * Prints the payment ticket from the PaymentResultsOk entry, read from the config preference
     * file rather than configex. It follows the same rules as setCheakListData: the enterprise
     * name and big title are centred at the top. After them comes one plain line per non-null
     * field in the order below, ending with the closing text and three line breaks. It has no list
     * sections.
     */
    public void setServiceOrderListData() {
        StringBuffer strs = new StringBuffer();
        SharedPreferences preferences = mContext.getSharedPreferences(
                "config", Activity.MODE_PRIVATE);
        Gson gson = new Gson();
        // As above, a stored entry is required, because the bean is dereferenced without a null
        // check.
        PaymentResultsBean transactingHistoryHeadBean = gson.fromJson(preferences.getString("PaymentResultsOk", null), new TypeToken<PaymentResultsBean>() {

        }.getType());
        List<PrintBean> listPrintHead = new ArrayList<PrintBean>();
        if (transactingHistoryHeadBean.enterpriseName != null) {
            PrintBean p = new PrintBean();
            p.setContent(transactingHistoryHeadBean.enterpriseName + "\n");
            p.setCenter(true);
            listPrintHead.add(p);
        }
        if (transactingHistoryHeadBean.getTitle() != null) {
            PrintBean p = new PrintBean();
            p.setContent(transactingHistoryHeadBean.getTitle()
                    + "\n");
            p.setBig(true);
            p.setCenter(true);
            listPrintHead.add(p);
        }
        // Customer details follow the title; missing values shrink the ticket instead of printing
        // blank lines.
        if (transactingHistoryHeadBean.getCustomerName() != null) {
            PrintBean p = new PrintBean();
            p.setContent(transactingHistoryHeadBean.getCustomerName());
            listPrintHead.add(p);
        }
        if (transactingHistoryHeadBean.getCustomerTel() != null) {
            PrintBean p = new PrintBean();
            p.setContent(transactingHistoryHeadBean.getCustomerTel());
            listPrintHead.add(p);
        }
        if (transactingHistoryHeadBean.getDetailAddress() != null) {
            PrintBean p = new PrintBean();
            p.setContent(transactingHistoryHeadBean.getDetailAddress());
            listPrintHead.add(p);
        }
        if (transactingHistoryHeadBean.userTypeName != null) {
            PrintBean p = new PrintBean();
            p.setContent(transactingHistoryHeadBean.userTypeName);
            listPrintHead.add(p);
        }
        if (transactingHistoryHeadBean.getWorkOrderNo() != null) {
            PrintBean p = new PrintBean();
            p.setContent(transactingHistoryHeadBean.getWorkOrderNo());
            listPrintHead.add(p);
        }
        if (transactingHistoryHeadBean.getOrderTime() != null) {
            PrintBean p = new PrintBean();
            p.setContent(transactingHistoryHeadBean.getOrderTime());
            listPrintHead.add(p);
        }
        if (transactingHistoryHeadBean.getAppointmentTime() != null) {
            PrintBean p = new PrintBean();
            p.setContent(transactingHistoryHeadBean.getAppointmentTime());
            listPrintHead.add(p);
        }

        if (transactingHistoryHeadBean.getContactName() != null) {
            PrintBean p = new PrintBean();
            p.setContent(transactingHistoryHeadBean.getContactName());
            listPrintHead.add(p);
        }
        if (transactingHistoryHeadBean.getContactTel() != null) {
            PrintBean p = new PrintBean();
            p.setContent(transactingHistoryHeadBean.getContactTel());
            listPrintHead.add(p);
        }
        if (transactingHistoryHeadBean.getCompletedTime() != null) {
            PrintBean p = new PrintBean();
            p.setContent(transactingHistoryHeadBean.getCompletedTime());
            listPrintHead.add(p);
        }
        if (transactingHistoryHeadBean.getServiceCategoryName() != null) {
            PrintBean p = new PrintBean();
            p.setContent(transactingHistoryHeadBean.getServiceCategoryName());
            listPrintHead.add(p);
        }
        if (transactingHistoryHeadBean.serviceCostCategory != null) {
            PrintBean p = new PrintBean();
            p.setContent(transactingHistoryHeadBean.serviceCostCategory);
            listPrintHead.add(p);
        }
        if (transactingHistoryHeadBean.getUseMaterial() != null) {
            PrintBean p = new PrintBean();
            p.setContent(transactingHistoryHeadBean.getUseMaterial());
            listPrintHead.add(p);
        }
        if (transactingHistoryHeadBean.getPayMethod() != null) {
            PrintBean p = new PrintBean();
            p.setContent(transactingHistoryHeadBean.getPayMethod());
            listPrintHead.add(p);
        }
        if (transactingHistoryHeadBean.getPayChannel() != null) {
            PrintBean p = new PrintBean();
            p.setContent(transactingHistoryHeadBean.getPayChannel());
            listPrintHead.add(p);
        }

        // Amounts are passed on exactly as the bean returns them; this method does no formatting
        // or arithmetic.
        if (transactingHistoryHeadBean.getTotalAmount() != null) {
            PrintBean p = new PrintBean();
            p.setContent(transactingHistoryHeadBean.getTotalAmount());
            listPrintHead.add(p);
        }
        if (transactingHistoryHeadBean.getReceiptAmount() != null) {
            PrintBean p = new PrintBean();
            p.setContent(transactingHistoryHeadBean.getReceiptAmount());
            listPrintHead.add(p);
        }
        if (transactingHistoryHeadBean.getReceiveAmount() != null) {
            PrintBean p = new PrintBean();
            p.setContent(transactingHistoryHeadBean.getReceiveAmount());
            listPrintHead.add(p);
        }
        if (transactingHistoryHeadBean.getFounderName() != null) {
            PrintBean p = new PrintBean();
            p.setContent(transactingHistoryHeadBean.getFounderName());
            listPrintHead.add(p);
        }
        if (transactingHistoryHeadBean.getScPersonTel() != null) {
            PrintBean p = new PrintBean();
            p.setContent(transactingHistoryHeadBean.getScPersonTel());
            listPrintHead.add(p);
        }
        if (transactingHistoryHeadBean.getUserSignature() != null) {
            PrintBean p = new PrintBean();
            p.setContent(transactingHistoryHeadBean.getUserSignature());
            listPrintHead.add(p);
        }
        if (transactingHistoryHeadBean.getConclude() != null) {
            PrintBean p = new PrintBean();
            p.setContent("\n" + transactingHistoryHeadBean.getConclude() + "\n\n\n");
            listPrintHead.add(p);
        }
        // Same single send as the check ticket, with the list order as the order on paper.
        printDataService.send(listPrintHead, true);
    }

}
