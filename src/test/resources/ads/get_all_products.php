{"success":1,"products":[
{"uid":"7","name":"notes.png","url":"https://play.google.com/store/apps/details?id=com.sample.notes","appname":"Notes","icontype":"1"},
{"uid":"2","name":"featured.png","url":"https://play.google.com/store/apps/details?id=com.sample.featured","appname":"Featured","icontype":"1"},
{"uid":"9","name":"maps.png","url":"https://play.google.com/store/apps/details?id=com.sample.maps","appname":"Maps","icontype":"1"},
{"uid":"8","name":"notes.png","url":"https://play.google.com/store/apps/details?id=com.sample.garden&hl=en","appname":"Garden","icontype":"1"},
{"uid":"20","name":"notes.png","url":"https://play.google.com/store/apps/details?id=com.sample.side","appname":"Side","icontype":"0"},
{"uid":"100","name":"maps.png","url":"https://play.google.com/store/apps/details?id=com.sample.popup","appname":"Popup","icontype":"2"},
{"uid":"3","name":"featured.png","url":"https://play.google.com/store/apps/details?id=com.resumemaker.cv.makerbuildyourresumeinandroid","appname":"CV Maker","icontype":"1"}
]}
