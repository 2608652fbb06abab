package app.remote.continuation

import app.network.ApiServices

/**
* 获取图片数据
*/
suspend fun fetchOtherImageList(timestamp:Long,pageIndex:Int,pageSize:Int,photoTypeId:Int) =
    ApiServices.cylaDorService.getSourceDataList(timestamp, photoTypeId, pageIndex, pageSize,"com.example.photoapp")
