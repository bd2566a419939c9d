/*
 * Lazily created singleton that sends one UVEvent to the statistics API, wrapped in a list, and
 * logs whether the send worked. The nested holder class creates the instance only when
 * getInstance() is first called, and JVM class initialization makes that creation thread-safe.
 * postStatic builds the request job, registers a success callback and an error callback, and then
 * calls execute() at the end of the chain. A null event still posts an empty list but logs nothing
 * in either callback.
 */
package com.obvomex.hermes.utils.statistics;

import cn.buding.common.exception.APIException;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.Dog;

import com.obvomex.hermes.http.APIHelper;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class UVEventUtil {
    private UVEventUtil() {
    }

    private static class InstanceHolder {
        public final static UVEventUtil INSTANCE = new UVEventUtil();
    }

    public static UVEventUtil getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void postStatic(final UVEvent event) {

        List<UVEvent> list = new ArrayList<UVEvent>();
        // A null event is left out, so the request carries an empty list rather than a null entry.
        if (event != null)
            list.add(event);

        new APIJob<>(APIHelper.postStatistic(list)).whenCompleted(new
                                                                          Action1() {
                                                                              @Override
                                                                              public void call(Object result) {
                                                                                  // Both callbacks skip logging for a null event,
                                                                                  // since there is no id or type to print.
                                                                                  if (event != null)
                                                                                      Dog.d("UVEvent统计提交成功：eventID为：" + event.getEvent_id() + "，eventType为：" + event.getEvent_type());
                                                                              }
                                                                          }

        ).whenError(
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        // Stays empty unless the error is an APIException that carries an error
                        // object, in which case that object's detail text is used.
                        String errorDetail = "";
                        if (error != null && error instanceof APIException) {
                            APIException ce = (APIException) error;
                            if (ce != null && ce.getError() != null) {
                                errorDetail = ce.getError().getDetail();
                            }
                        }
                        if (event != null)
                            Dog.d("UVEvent统计提交失败：eventID为：" + event.getEvent_id() + "，eventType为：" + event.getEvent_type() + "，Error为：" + errorDetail);
                    }

                }).execute();
    }

}
