/*
 * Builds the two gift requests as RxHttp observables posted as encrypted forms. One fetches the
 * list of gift groups as GiftGroupItem objects; the other fetches one page of gifts in a group,
 * chosen by typeId, pageNo and pageSize, as a GiftListDes.
 */
package com.solvotix.common.component.gift;

import com.solvotix.common.component.entity.GiftGroupItem;
import com.solvotix.common.component.entity.GiftListDes;

import java.util.List;

import io.reactivex.Observable;
import rxhttp.wrapper.param.RxHttp;

public class GiftApi {

    public static Observable<List<GiftGroupItem>> fetchGiftGroups() {
        return RxHttp.postEncryptForm("/giftListConfig/giftTypeList")
                .asResponseList(GiftGroupItem.class);
    }

    public static Observable<GiftListDes> fetchGifts(int typeId, int pageNo, int pageSize) {
        return RxHttp.postEncryptForm("/giftListConfig/queryGiftsListByPageForWoman")
                .add("typeId", typeId)
                .add("pageNo", pageNo)
                .add("pageSize", pageSize)
                .asResponse(GiftListDes.class);
    }
}
