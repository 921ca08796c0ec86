/*
 * Runs one encrypted server request off the main thread and reports the outcome to a LoadResult
 * callback. onPreExecute may show a progress dialog with the title. doInBackground calls the
 * callback's background hook, posts the business code and parameters through HttpSender, parses
 * the JSON reply, decrypts its data field with DES and copies the decrypted return code and
 * message into the ResultModel. onPostExecute then picks doSuccess or doFail from that code before
 * closing the dialog; exceptions and errors in the background step become code 222 in the result
 * instead of being thrown.
 */
package com.galnero.adapter;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.galnero.model.BaseResModel;
import com.galnero.model.ResultModel;
import com.galnero.net.HttpSender;
import com.galnero.util.DesUtil;
import com.galnero.util.StringUtils;
import com.galnero.util.YSLog;
import com.galnero.views.YSDialog;

import java.util.Map;

public class GetDataAsyncTask extends AsyncTask<Object, Void, ResultModel>{
    private YSDialog myDialog;
    private Map<String, Object> reqParam ;
    private String port ;
    private Context context ;
    private String title;
    private LoadResult dealResult ;
    /**
     * Dialog display is on by default; only the four-argument constructor or setShowDialog turns
     * it off.
     */
    private boolean isShowDialog = true ;


    public GetDataAsyncTask() {

    }

    public GetDataAsyncTask(Context context, LoadResult dealResult) {
        this.context =  context ;
        this.dealResult = dealResult ;
        this.title = "" ;
    }

    public GetDataAsyncTask(Context context, boolean isShowDialog, String title, LoadResult dealResult) {
        this.context =  context ;
        this.dealResult = dealResult ;
        this.isShowDialog = isShowDialog ;
        this.title = title ;
    }

    public GetDataAsyncTask(Context context,String title, LoadResult dealResult) {
        this.context =  context ;
        this.dealResult = dealResult ;
        this.title = title ;
    }

    /**
     * No LoadResult is given here, so the request runs but its result is reported to no one.
     */
    public GetDataAsyncTask(Context context, String title) {
        this.context =  context ;
        this.title = title ;
    }

    private void initDialog(String title) {
        try {
            if (isShowDialog) {
                // The dialog is created lazily, once per task, and shown only if not already
                // visible; the message is set afterwards either way, and any failure is just
                // logged so the request still runs.
                if (null == myDialog) {
                    myDialog = new YSDialog(context);
                }
                if (null != myDialog && !myDialog.isShowing()) {
                    myDialog.show();
                }
                myDialog.setUerMessage(title);
            }

        } catch (Exception e) {
            YSLog.e(getClass(), e);
        }
    }

    protected void cancleDialog() {
        if (null != myDialog && myDialog.isShowing()) {
            myDialog.cancel();
        }
    }

    @Override
    protected ResultModel doInBackground(Object... params) {
        ResultModel retModel = new ResultModel() ;
        try {
            if (null != dealResult) {
                // The hook runs on the worker thread before the request is sent, so it must not
                // touch views.
                dealResult.doInbackGround();
            }

            // One argument is the business code alone; two are the parameter map followed by the
            // business code. Any other count leaves reqParam and port as they were, which is null
            // on a fresh task.
            if (null == params) {
                retModel.setRetCode("222");
                retModel.setRetMessage("请求参数不能为空");
            } else if (1 == params.length) {
                port = (String) params[0];
            } else if (2 == params.length) {
                reqParam = (Map<String, Object>) params[0] ;
                port = (String)params[1] ;
            }
            Map<String, String> map = HttpSender.generateSendMap(reqParam);
            // The business code travels as the businessCode entry beside the map HttpSender builds
            // from the parameters.
            map.put("businessCode", port);
            final String content = HttpSender.postData(map);
            Gson gson = new Gson() ;
            retModel = gson.fromJson(content, ResultModel.class) ;
            if (null != retModel) {
                //解析
                String decodeRet = DesUtil.decriptDES(retModel.getData(), HttpSender.getDataKey()) ;
                retModel.setDecodeResult(decodeRet);

                BaseResModel baseResModel = gson.fromJson(decodeRet, BaseResModel.class) ;
                if (null != baseResModel) {
                    retModel.setRetCode(baseResModel.getRetCode());
                    retModel.setRetMessage(baseResModel.getRetMessage());
                }
            }
        } catch (Exception e) {
            if (null == retModel) {
                retModel = new ResultModel() ;
            }
            retModel.setRetCode("222");
            retModel.setRetMessage("未知错误");
            YSLog.e(getClass(), e);
        } catch (Error e) {
            if (null == retModel) {
                retModel = new ResultModel() ;
            }
            retModel.setRetCode("222");
            retModel.setRetMessage("未知错误");
            YSLog.printStackTrace(e);
        }

        if (null == retModel) {
            retModel = new ResultModel();
        }
        // A reply without a return code is reported as an unknown error with code 222, so
        // onPostExecute has a code to compare.
        if (StringUtils.isNull(retModel.getRetCode())) {
            retModel.setRetCode("222");
            retModel.setRetMessage("未知错误");
        }

        return retModel;
    }

    public boolean isShowDialog() {
        return isShowDialog;
    }

    @Override
    protected void onCancelled(ResultModel result) {
        super.onCancelled(result);
    }

    @Override
    protected void onPostExecute(ResultModel result) {

        try {
            // Only the code 000000 counts as success; anything else, including 222 set by
            // doInBackground, goes to doFail.
            if ("000000".equals(result.getRetCode())) {
                if (null != dealResult) {
                    dealResult.doSuccess(result);
                }
            } else {
                if (null != dealResult) {
                    dealResult.doFail(result);
                }
            }
        } catch (Exception e) {
            // If doSuccess or doFail throws, doFail is tried once more with the same result, and a
            // second failure is only logged.
            YSLog.printStackTrack(this.getClass(), e.getMessage());
            try {
                if (null != dealResult) {
                    dealResult.doFail(result);
                }
            } catch (Exception ex) {
                YSLog.e(this.getClass(), ex);
            }
        } catch (Error e) {
            YSLog.e(getClass(), e);
            try {
                if (null != dealResult) {
                    dealResult.doFail(result);
                }
            } catch (Exception ex) {
                YSLog.e(this.getClass(), ex);
            }
        } finally {
            // Closing the dialog in finally makes it go away whichever callback ran or failed.
            cancleDialog();
        }
    }

    @Override
    protected void onPreExecute() {
        initDialog(title);
    }

    public void setShowDialog(boolean showDialog) {
        isShowDialog = showDialog;
    }

    /**
     * Callbacks for one request: doInbackGround on the worker thread, then either doSuccess or
     * doFail on the main thread.
     */
    public interface LoadResult{
        //在doInbackground时调用
        void doInbackGround() ;
        //请求成功后的处理
        void doSuccess(ResultModel result) ;
        //请求不成功后的处理
        void doFail(ResultModel result) ;
    }
}
