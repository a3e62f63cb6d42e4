#!/bin/sh
set -e
npm ci
mvn -q dependency:copy-dependencies
T=target
C=node_modules/@capacitor/android/capacitor/src/main
P=com.getcapacitor.android
for a in $T/dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $T/classes
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
for r in $T/dependency/*/res $C/res src/main/res; do
  aapt2 compile --dir $r -o $T/$((n=n+1)).zip
done
awk -F'[ ;]+' '/ class /{c=$6} / int /{if(c=="style")gsub("_",".",$5); print "io.pelsalix.polakesatu:"c"/"$5" = "$7}' src/main/java/io/pelsalix/polakesatu/R.java >$T/ids
aapt2 link -I $T/dependency/android-all-*.jar --manifest src/main/AndroidManifest.xml --stable-ids $T/ids -A src/main/assets -A $C/assets --java $T/gen --extra-packages $P -o $T/app.apk $T/*.zip
rm $T/gen/io/pelsalix/polakesatu/R.java
javac -d $T/classes -cp "$T/dependency/*:$T/classes" $(find $C/java $T/gen -name '*.java')
mvn test -Dmaven.compiler.source=17 -Dmaven.compiler.target=17
