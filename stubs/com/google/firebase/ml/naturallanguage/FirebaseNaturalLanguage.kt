/* Stand-in for Firebase ML's natural language type, which the reader accepts and the app never creates. */
package com.google.firebase.ml.naturallanguage

class FirebaseNaturalLanguage private constructor()
